/*
 * Defines the callbacks a photo-detail presenter uses to drive its screen: showing the photo list
 * with a focused index, reporting removed or deleted items, toggling the chrome, and opening the
 * info, delete and move-out dialogs. InfoPhotoActivity implements all of them.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.Vector;

import unnamed.GalleryMediaItem;

public interface PhotoDetailMvpView extends BaseMvpView {
    void onPhotoRemoveResult(GalleryMediaItem galleryMediaItem);

    /**
     * idFocuse is the list index to select; the implementation reads the item at that index from
     * the refilled list.
     */
    void showPhotos(Vector<GalleryMediaItem> vector, int idFocuse);

    void onPhotoDeleteResult(GalleryMediaItem galleryMediaItem);

    void showPhotosFocused(Vector<GalleryMediaItem> vector, int idFocuse);

    void setChromeHidden(boolean z);

    void showPhotoInfo(GalleryMediaItem galleryMediaItem);

    void finishWithSuccess();

    void showDeleteDialog();

    void showMoveOutDialog();

    void sharePhoto();

    void toggleMoreActions();
}
