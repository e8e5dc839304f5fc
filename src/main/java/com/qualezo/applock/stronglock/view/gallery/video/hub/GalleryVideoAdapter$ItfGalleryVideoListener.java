package com.qualezo.applock.stronglock.view.gallery.video.hub;

import unnamed.GalleryAlbum;

/**
 * Receives the video album whose card was tapped.
 */
public interface GalleryVideoAdapter$ItfGalleryVideoListener {
    void onVideoClick(GalleryAlbum item);
}
