package com.qualezo.applock.stronglock.view.gallery.video.hub;

import unnamed.GalleryMediaItem;

/**
 * Called with the item after its selected flag has been toggled.
 */
public interface SelectVideoAdapter$ItfSelectVideoListener {
    void onVideoSelected(GalleryMediaItem media);
}
