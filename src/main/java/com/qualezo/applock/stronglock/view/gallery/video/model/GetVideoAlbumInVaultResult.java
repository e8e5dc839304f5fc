/*
 * Callbacks for a vault video album that report the album, its title, an empty result or a load
 * error.
 */
package com.qualezo.applock.stronglock.view.gallery.video.model;

import unnamed.GalleryAlbum;

public interface GetVideoAlbumInVaultResult {

    void showAlbum(GalleryAlbum videoFolders);

    void showTitle(String title);

    void showEmpty();

    void showLoadError();

}
