package com.qualezo.applock.stronglock.view.gallery.image.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.Vector;

import unnamed.GalleryMediaItem;

/**
 * Screen contract for picking an album's media to move into the vault, driven by
 * SelectPhotosPresenter.
 */
public interface SelectPhotosMvpView extends BaseMvpView {
    void showMedia(Vector<GalleryMediaItem> media);

    /**
     * Shows the album title, with the selection count when there is one.
     */
    void showMessage(String message);

    /**
     * Asks to confirm moving the selection into the vault.
     */
    void showEmptyState();

    /**
     * Tells the user to choose at least one item.
     */
    void clearSelection();

    /**
     * The move into the vault succeeded.
     */
    void showSelectionMode();

    /**
     * Asks before discarding the selection.
     */
    void onCheckPassed();

    /**
     * Closes the screen.
     */
    void hideProgress();
}
