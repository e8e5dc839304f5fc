/*
 * View contract for the gallery album screen: showAlbums hands over a loaded album list and
 * resetAlbums starts from an empty one.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.GalleryAlbum;

public interface GalleryMediaMvpView extends BaseMvpView {
    void showAlbums(ArrayList<GalleryAlbum> galleryList);
    void resetAlbums();
}
