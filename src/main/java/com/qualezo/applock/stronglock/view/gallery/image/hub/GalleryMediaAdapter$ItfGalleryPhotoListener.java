package com.qualezo.applock.stronglock.view.gallery.image.hub;

import unnamed.GalleryAlbum;

/**
 * Callback for a tap on an album row.
 */
public interface GalleryMediaAdapter$ItfGalleryPhotoListener {
        void onAlbumClick(GalleryAlbum album);
    }
