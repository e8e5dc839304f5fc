/*
 * Callbacks the private-video screen implements to show vault albums, show an empty state, or open
 * the gallery picker.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.GalleryAlbum;

public interface PrivateVideoMvpView extends BaseMvpView {

	void showAlbums(ArrayList<GalleryAlbum> albums);

	void showEmptyState();

	void openGallery();

}
