/*
 * Callback with four hooks: start, a ready GalleryAlbum, an error message, and completion.
 */
package com.qualezo.applock.stronglock.view.gallery.image.model;

import unnamed.GalleryAlbum;

public interface GetPhotoAlbumInVaultResult {
  void onAlbumReady(GalleryAlbum album);
  void onError(String message);
  void onStart();
  void onComplete();
}
