package com.qualezo.applock.stronglock.view.config;

import unnamed.GalleryMediaItem;

/**
 * Receives the bound item when its card or its delete icon is tapped.
 */
public interface DiySelectPhotosAdapter$ItfSelectPhotoListener {
        void onPhotoSelected(GalleryMediaItem item);
        void onPhotoDeleted(GalleryMediaItem item);
    }
