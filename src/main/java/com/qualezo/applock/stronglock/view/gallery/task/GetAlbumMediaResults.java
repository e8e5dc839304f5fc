package com.qualezo.applock.stronglock.view.gallery.task;

import java.util.Vector;

import unnamed.GalleryAlbum;

/**
 * Result of an album load, on the device or in the vault. An empty result is reported as a
 * failure, so onAlbumMediaLoaded always gets at least one album.
 */
public interface GetAlbumMediaResults {
    void onAlbumMediaLoaded(Vector<? extends GalleryAlbum> albums);

    void onLoadFailed();
}
