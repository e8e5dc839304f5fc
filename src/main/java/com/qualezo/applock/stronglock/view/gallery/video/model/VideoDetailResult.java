/*
 * Callbacks that show the video at a position in an album, or add or remove one item.
 */
package com.qualezo.applock.stronglock.view.gallery.video.model;

import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;

public interface VideoDetailResult {

    void    showVideoAt    (GalleryAlbum folder, int position);

    void    addVideo      (GalleryMediaItem item);

    void    removeVideo    (GalleryMediaItem item);

}
