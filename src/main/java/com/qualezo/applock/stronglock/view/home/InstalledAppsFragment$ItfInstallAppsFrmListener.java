package com.qualezo.applock.stronglock.view.home;

/**
 * Called with the page type when a reload finds that tab's list empty.
 */
public interface InstalledAppsFragment$ItfInstallAppsFrmListener {
    void onInstallAppsRequested(String pageType);
}
