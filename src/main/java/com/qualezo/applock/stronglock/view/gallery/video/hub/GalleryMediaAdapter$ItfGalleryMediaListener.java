package com.qualezo.applock.stronglock.view.gallery.video.hub;

import unnamed.GalleryAlbum;

/**
 * Receives the album whose card was tapped.
 */
public interface GalleryMediaAdapter$ItfGalleryMediaListener {
    void onMediaClick(GalleryAlbum media);
}
