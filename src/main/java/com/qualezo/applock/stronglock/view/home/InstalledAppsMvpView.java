/*
 * Calls a presenter makes on the installed apps screen: show an empty list, show apps for the
 * active tab, and report locked or unlocked apps.
 */
package com.qualezo.applock.stronglock.view.home;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;
import com.qualezo.applock.stronglock.view.baseview.MvpView;

import java.util.List;

import unnamed.AppInfo;

public interface InstalledAppsMvpView extends BaseMvpView, MvpView {
    void showEmptyList();
    void showApps(List<AppInfo> apps, boolean isLockTabActive);
    void onAppLocked(AppInfo appInfo);
    void onAppUnlocked(AppInfo appInfo);
}
