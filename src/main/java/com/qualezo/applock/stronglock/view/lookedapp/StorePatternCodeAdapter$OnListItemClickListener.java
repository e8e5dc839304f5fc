package com.qualezo.applock.stronglock.view.lookedapp;

/**
 * Receives the adapter position of the tapped cell.
 */
public interface StorePatternCodeAdapter$OnListItemClickListener {
    void onItemClick(int position);
}
