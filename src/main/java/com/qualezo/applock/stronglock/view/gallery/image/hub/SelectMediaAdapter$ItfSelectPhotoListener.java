package com.qualezo.applock.stronglock.view.gallery.image.hub;

import unnamed.GalleryMediaItem;

/**
 * Callback fired after a row's selection has been toggled.
 */
public interface SelectMediaAdapter$ItfSelectPhotoListener {
        void onItemSelected(GalleryMediaItem item);
    }
