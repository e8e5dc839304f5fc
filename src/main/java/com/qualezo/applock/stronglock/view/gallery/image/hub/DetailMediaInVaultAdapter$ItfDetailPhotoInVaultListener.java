package com.qualezo.applock.stronglock.view.gallery.image.hub;

import java.util.ArrayList;

import unnamed.GalleryMediaItem;

/**
 * Callbacks from the vault grid for a plain tap, a single selection toggle and a change to the
 * whole list.
 */
public interface DetailMediaInVaultAdapter$ItfDetailPhotoInVaultListener {
    void onItemClick(GalleryMediaItem item);

    void onItemSelected(GalleryMediaItem item);

    void onItemsChanged(ArrayList<GalleryMediaItem> items);
}
