/*
 * Sets up process-wide state when the application starts. onCreate puts the preferences and the
 * CheckPermissions singleton into AppSettings, saves this object as the static instance,
 * initializes Paper storage and installs a crash handler for all threads. It also holds three
 * lists of installed apps that categorizeApps fills and that hasAnyApps and clearFlags read.
 * createForegroundChannel is static and can be called with any Context to register a quiet
 * notification channel.
 */
package com.qualezo.applock.stronglock.view.baseview;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.common.CheckPermissions;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AdsHelper;
import unnamed.AppMode;
import unnamed.AppModeConfig;
import unnamed.AppSettings;
import unnamed.AppInfo;
import unnamed.InstalledAppsLoader;
import unnamed.AppLockPrefs;
import unnamed.PrefsStore;
import unnamed.RestartOnCrashHandler;

public class MyApplication extends Application {
    /**
     * Only categorizeApps fills these three lists, and each app goes into at most one of them;
     * they are public, so other code may read or change them directly.
     */
    public List<AppInfo> timedApps = new ArrayList<>();
    public List<AppInfo> normalApps = new ArrayList<>();
    public List<AppInfo> systemTypeApps = new ArrayList<>();
    public boolean isAppAlive;
    /**
     * Holds SystemClock.elapsedRealtime() milliseconds and starts at 0, so the first
     * showInterstitialAd call always passes the throttle.
     */
    private long lastAdShownTime;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApplication instance;
    public InstalledAppsLoader adHelper;
    /**
     * Keyed by page tag; getAdView returns null for a tag that has no entry.
     */
    public HashMap<String, AdView> adViews = new HashMap<>();
    /**
     * Built when the object is created, with this application as its argument, but only installed
     * as the default handler in onCreate.
     */
    private Thread.UncaughtExceptionHandler exceptionHandler = new RestartOnCrashHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();

        // init settings
        AppLockPrefs prefs = new AppLockPrefs(new PrefsStore(this));
        AppSettings.getInstance().prefs = prefs;


        // init permission lib
        AppSettings settings = AppSettings.getInstance();
        // Creates the shared CheckPermissions object only when none exists, so an instance set
        // earlier is kept.
        if (CheckPermissions.instance == null) {
            CheckPermissions.instance = new CheckPermissions();
        }
        settings.permissions = CheckPermissions.instance;


        instance = this;

        AppModeConfig.init(this, AppMode.MODE_DEFAULT);

        Paper.init(this);
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        final boolean disableAds = false;
        AdsHelper.disableTestAds(disableAds);

        AppUtils.init(this);
    }

    /**
     * clear selection, flags...
     */
    public final void clearFlags()
    {
        // Only resets the enabled flag on each entry; the lists keep their contents.
        for (AppInfo appInfo : timedApps)
        {
            appInfo.enabled = false;
        }
        for (AppInfo appInfo : normalApps)
        {
            appInfo.enabled = false;
        }
        for (AppInfo appInfo : systemTypeApps)
        {
            appInfo.enabled = false;
        }
    }

    public final boolean hasAnyApps()
    {
        // Returns true as soon as any one of the three lists has an entry.
        if (AppUtils.isNotEmpty(timedApps))
        {
            return true;
        }
        if (AppUtils.isNotEmpty(normalApps))
        {
            return true;
        }
        if (AppUtils.isNotEmpty(systemTypeApps))
        {
            return true;
        }
        return false;
    }

    /**
     * split the given apps into timed, normal and system type lists
     * @param apps
     */
    public final void categorizeApps(List<AppInfo> apps)
    {
        // A null argument leaves the lists as they were; otherwise they are cleared first, so
        // repeated calls do not pile up duplicates.
        if (apps == null)
        {
            return;
        }
        timedApps.clear();
        normalApps.clear();
        systemTypeApps.clear();
        for (AppInfo appInfo : apps)
        {
            // timed app
            if (appInfo.priority > 0)
            {
                timedApps.add(appInfo);
            }
            // system app
            else if (appInfo.isSystemApp == 2)
            {
                // skip system apps whose name starts with "com."
                if (!appInfo.name.startsWith("com."))
                {
                    systemTypeApps.add(appInfo);
                }
            }
            else
            {
                // normal type app
                normalApps.add(appInfo);
            }
        }
    }

    /**
     *  get the cached adView of a page tag
     * @param pageTag
     * @return
     */
    public final AdView getAdView(String pageTag)
    {
        return adViews.get(pageTag);
    }

    /**
     * show ads
     */
    public final void showInterstitialAd() {
        // Calls less than 500 ms apart are ignored. For example, if the last show was at 10000 and
        // now is 10400, the gap of 400 is not greater than 500, so nothing happens.
        long period = 500;
        if (SystemClock.elapsedRealtime() - lastAdShownTime > period)
        {
            lastAdShownTime = SystemClock.elapsedRealtime();
            InterstitialAd helper = null;
            if (helper != null)
            {
                helper.show();
            }
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(AppUtils.wrapContext(base));
        // MultiDex.install runs after super.attachBaseContext because it needs the base context to
        // be attached.
        MultiDex.install(this);
    }


    public static void createForegroundChannel(Context context) {
        // Notification channels exist only on API 26 and above; on older versions this does
        // nothing. Calling it again with the same id does not reset an existing channel's
        // importance or its light, vibration and badge settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel notificationChannel = new NotificationChannel("ForegroundService", "ForegroundService", importance);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
