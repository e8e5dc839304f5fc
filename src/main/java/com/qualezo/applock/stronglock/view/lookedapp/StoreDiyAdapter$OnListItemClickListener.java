package com.qualezo.applock.stronglock.view.lookedapp;

/**
 * Receives the adapter position of the tapped cell.
 */
public interface StoreDiyAdapter$OnListItemClickListener {
    void onItemClick(int position);
}
