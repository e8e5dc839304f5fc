/*
 * Defines the two callbacks a private-photo presenter uses: one to show a list of albums and one
 * to show the empty state.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.GalleryAlbum;

public interface PrivatePhotoMvpView extends BaseMvpView {
    void showPhotos(ArrayList<GalleryAlbum> arrayList);

    void showEmptyState();
}
