/*
 * Callbacks that report a loaded album, its title, an empty result or a load failure.
 */
package com.qualezo.applock.stronglock.view.gallery.video.model;

import unnamed.GalleryAlbum;

public interface GetAlbumVideoAndMoveToVaultResult {

    void showAlbum(GalleryAlbum videoFolder);

    void showTitle(String title);

    void showEmpty();

    void showLoadError();

}
