/*
 * Callback receiving the loaded installed-app list and a showAll flag.
 */
package com.qualezo.applock.stronglock.dataadapter.app;

import java.util.List;

import unnamed.AppInfo;

public interface OnGetInstalledAppResult {

	void onInstalledAppsLoaded(List<AppInfo> installedApps, boolean showAll);
}
