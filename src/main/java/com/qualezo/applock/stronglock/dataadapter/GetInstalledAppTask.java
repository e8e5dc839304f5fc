/*
 * Builds the list of launchable apps off the main thread and passes it to a listener on the main
 * thread. queryInstalledApps asks for activities in the LAUNCHER category and skips this app's own
 * package and any package AppUtils excludes. For each remaining entry it builds an AppInfo with
 * label, package and icon. Settings is kept at most once inside the loop and appended afterwards
 * if it is still missing. Failures are logged and reported, and the list built so far is still
 * returned, so the listener can get a partial or empty list.
 */
package com.qualezo.applock.stronglock.dataadapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.AppInfo;

public final class GetInstalledAppTask extends AsyncTask<Void, Void, ArrayList<AppInfo>> {
    private Context context;
    private ItfGetInstalledAppListener listener;

    public interface ItfGetInstalledAppListener {
        void onAppsLoaded(ArrayList<AppInfo> apps);
    }

    public GetInstalledAppTask(Context context, ItfGetInstalledAppListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<AppInfo> doInBackground(Void... params) {
        return queryInstalledApps();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(ArrayList<AppInfo> apps) {
        super.onPostExecute(apps);
        // A null listener is allowed, and the result is then dropped.
        if (listener != null) {
            listener.onAppsLoaded(apps);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private ArrayList<AppInfo> queryInstalledApps() {
        ArrayList<AppInfo> appList = new ArrayList<>();
        try {
            final PackageManager packageManager = context.getPackageManager();
            //get a list of installed apps.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> packages =
                    packageManager.queryIntentActivities(mainIntent, PackageManager.GET_META_DATA);
            // A null or empty query result skips the Settings append below, so an empty list is
            // returned.
            if (packages != null && !packages.isEmpty()) {
                for (int i = 0; i < packages.size(); i++) {
                    ResolveInfo resultInfo = packages.get(i);
                    // The try is per entry, so an entry that throws is logged and skipped while
                    // the loop goes on.
                    try {
                        if ("com.qualezo.applock.stronglock".equals(resultInfo.activityInfo.packageName)) {
                            continue;
                        }
                        if (AppUtils.isExcluded(resultInfo.activityInfo.packageName)) {
                            continue;
                        }
                        AppInfo appInfo = new AppInfo();
                        appInfo.name = resultInfo.loadLabel(packageManager).toString();
                        appInfo.appId = resultInfo.activityInfo.packageName;

                        if (AppUtils.isExcluded(appInfo.appId)) {
                            AppInfo settingsAppInfo = AppUtils.getSettingsAppInfo(packageManager);
                            appInfo.icon = settingsAppInfo.icon;
                        } else {
                            appInfo.icon = resultInfo.activityInfo.applicationInfo.loadIcon(packageManager);
                        }

                        // FLAG_SYSTEM is bit 0 with value 1, so the masked value equals 1 exactly
                        // for system apps, which get isSystemApp = 2.
                        if ((resultInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                            appInfo.isSystemApp = 2;
                        }
                        // Packages other than Settings are added once per launcher activity.
                        // Settings is added only if no entry with its id exists yet.
                        if (!"com.android.settings".equals(appInfo.appId) ||
                                !containsPackage(appList, "com.android.settings")) {
                            appList.add(appInfo);
                        }
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                        Logger.report(e);
                    }
                }
                // Appended after the loop, only when the query returned entries and did not list Settings.
                final AppInfo settingsAppInfo = AppUtils.getSettingsAppInfo(packageManager);
                if (!containsPackage(appList, "com.android.settings")) appList.add(settingsAppInfo);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
            Logger.report(e);
        }
        return appList;
    }

    /**
     * This is a linear scan on appId, and it throws if any entry's appId is null.
     */
    private static boolean containsPackage(List<AppInfo> list, String appId) {
        for (AppInfo appInfo : list) {
            if (appInfo.appId.equals(appId)) { // Use equals() to compare string values
                return true;
            }
        }
        return false;
    }
}
