package com.qualezo.applock.stronglock.view.locking.hub;

import unnamed.AppInfo;

/**
 * The interface Itf selects apps adapter listener.
 */
public interface SelectAppsLockAdapter$ItfSelectsAppsAdapterListener {
    /**
     * On app selection changed.
     *
     * @param app      the app
     * @param selected the selected
     */
    void onAppSelectionChanged(AppInfo app, boolean selected);
}
