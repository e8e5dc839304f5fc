/*
 * Decides whether the app holds the usage-stats app operation. It looks up its own uid and package
 * name through PackageManager and asks AppOpsManager about them.
 */
package com.qualezo.applock.stronglock.common;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import unnamed.Logger;

public final class CheckPermissions {

    public interface RequestCodePermission {
    }

    public static CheckPermissions instance;

    public static boolean hasUsageStatsPermission(final Context applicationContext) {
        // Below API 21 the method returns true without querying anything.
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        final PackageManager packageManager = applicationContext.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 0);
            final AppOpsManager appOpsManager = (AppOpsManager) applicationContext.getSystemService(Context.APP_OPS_SERVICE);
            final int checkOpNoThrow = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
            // Only mode 0 (MODE_ALLOWED) counts as granted, so any other mode, including the
            // default, gives false.
            return checkOpNoThrow == 0;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the error is reported and treated as not
            // granted.
            Logger.report(e);
            return false;
        }
    }
}
