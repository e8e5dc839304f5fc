/*
 * Listener for four events: a photo clicked at an index within its album, a photo added, a photo
 * removed, and a refresh.
 */
package com.qualezo.applock.stronglock.view.gallery.image.model;

import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;

public interface PhotosDetailResult {
  void onPhotoClicked(GalleryAlbum album, int clickIndex);
  void onPhotoAdded(GalleryMediaItem photo);
  void onPhotoRemoved(GalleryMediaItem photo);
  void onRefresh();
}
