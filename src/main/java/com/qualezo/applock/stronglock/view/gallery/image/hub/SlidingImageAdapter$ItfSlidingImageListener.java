package com.qualezo.applock.stronglock.view.gallery.image.hub;

/**
 * Tap events from the sliding image pager.
 */
public interface SlidingImageAdapter$ItfSlidingImageListener {
        void onSingleTap();

        void onDoubleTap();
    }
