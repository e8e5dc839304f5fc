package com.qualezo.applock.stronglock.view.home;

import unnamed.AppInfo;
import unnamed.LockSetting;

/**
 * Row events from the app list: lock toggle, launch by package id, and group expand toggle.
 */
public interface InstalledAppsAdapter$ItfAppsAdapterListener {
    void onAppLockToggle(AppInfo appInfo);

    void onAppLaunch(String appId);

    void onGroupToggle(LockSetting group);
}
