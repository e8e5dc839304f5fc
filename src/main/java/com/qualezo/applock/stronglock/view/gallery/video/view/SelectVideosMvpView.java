/*
 * Calls that a video-selection presenter makes on its screen: showing messages or videos, loading
 * and empty states, and finishing the selection.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.GalleryMediaItem;

public interface SelectVideosMvpView extends BaseMvpView {
    void showMessage(String message);
    void showVideos(ArrayList<GalleryMediaItem> folders);
    void onCheckPassed();
    void hideLoading();
    void showEmptyState();
    void hideEmptyState();
    void finishSelection();
}
