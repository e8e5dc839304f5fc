/*
 * View contract for the device album list, which receives album lists and a check callback.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.GalleryAlbum;

public interface GalleryVideoMvpView extends BaseMvpView {

  void showVideos(ArrayList<GalleryAlbum> videos);

  void onCheckPassed();

}
