package com.qualezo.applock.stronglock.view.gallery.video.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;

/**
 * Screen contract for one vault video album (AlbumVideoActivity), driven by
 * VaultVideoAlbumPresenter.
 */
public interface DetailAlbumVideoInVaultMvpView extends BaseMvpView {
    void showVideos(ArrayList<GalleryMediaItem> videos);

    void showTitle(String title);

    void showAllSelected();

    void hideSelectionMode();

    void showNormalToolbar();

    void showSelectToolbar();

    void showSelectAtLeastOne();

    void showDeleteDialog();

    /**
     * Asks to confirm moving the selection out of the vault.
     */
    void onCheckPassed();

    void showDiscardDialog();

    void closeScreen();

    void loadVideos();

    void openVideoInfo(int index, GalleryAlbum album);
}
