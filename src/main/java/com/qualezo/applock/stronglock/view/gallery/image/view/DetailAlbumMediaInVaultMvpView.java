package com.qualezo.applock.stronglock.view.gallery.image.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.Vector;

import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;

/**
 * Screen contract for one vault album (DetailAlbumAllActivity), driven by
 * DetailVaultAlbumPresenter.
 */
public interface DetailAlbumMediaInVaultMvpView extends BaseMvpView {
    void showItems(Vector<GalleryMediaItem> items);

    void setTitle(String title);

    void showAllSelected();

    void showNoneSelected();

    void showViewMode();

    void showSelectMode();

    void showNoSelectionWarning();

    void showDeleteConfirm();

    void showMoveOutConfirm();

    void showDiscardConfirm();

    /**
     * Closes the album, passing on the last result code.
     */
    void finishWithResult();

    void reloadMedia();

    void openMediaDetail(int position, GalleryAlbum album);
}
