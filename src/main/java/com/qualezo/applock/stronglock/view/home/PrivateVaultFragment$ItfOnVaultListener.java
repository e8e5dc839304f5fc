package com.qualezo.applock.stronglock.view.home;

import unnamed.GalleryAlbum;

/**
 * Implemented by the host context; onAttach picks it up only if the context implements it.
 */
public interface PrivateVaultFragment$ItfOnVaultListener {
        void onMediaSelected(GalleryAlbum media);

        void onVaultCleared();
    }
