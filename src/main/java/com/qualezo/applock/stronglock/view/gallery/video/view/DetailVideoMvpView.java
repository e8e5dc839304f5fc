/*
 * View contract for a video detail screen: it shows an empty state or a list of videos with an
 * extra int, toggles progress and selection, and adds, removes or deletes single items.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.Vector;

import unnamed.GalleryMediaItem;

public interface DetailVideoMvpView extends BaseMvpView {
  void showEmptyView();

  void showVideos(Vector<GalleryMediaItem> videos, int which);

  void showProgress();

  void hideProgress();

  void setSelectionEnabled(boolean enabled);

  void addVideo(GalleryMediaItem item);

  void removeVideo(GalleryMediaItem item);

  void deleteVideo(GalleryMediaItem item);

  void onCheckPassed();
}
