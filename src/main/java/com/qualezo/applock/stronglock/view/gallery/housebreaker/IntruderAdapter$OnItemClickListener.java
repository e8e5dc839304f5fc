package com.qualezo.applock.stronglock.view.gallery.housebreaker;

/**
 * Callbacks from the adapter: onItemClick in browse mode, onSelectionChanged after every add,
 * remove or clear of a selection.
 */
public interface  IntruderAdapter$OnItemClickListener {

  void onItemClick(int pos);

  void onSelectionChanged();
}
