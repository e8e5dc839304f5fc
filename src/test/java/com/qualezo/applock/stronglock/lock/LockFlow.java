package com.qualezo.applock.stronglock.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.service.DetermineAppServices;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.ThemePreferencesHelper;
import unnamed.ThemePrefs;

/**
 * The device and the system around the lock: brings the app to "setup done" through its own
 * classes, installs and locks an app, moves apps to the front through usage events, and starts the
 * services the app asks for as the system would (Robolectric records them but runs none).
 */
final class LockFlow {
    static final String LOCKED = "com.example.locked";
    static final String OTHER = "com.example.other";

    final Application app = AppDriver.app();
    final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Setup done with the given lock type (0 pattern, 1 passcode, 2 DIY) and secret; LOCKED is locked. */
    LockFlow(int lockType, String secret) {
        // ThemePrefs keeps one SharedPreferences for the whole JVM: start it empty
        ThemePrefs.getInstance(app).preferences.edit().clear().commit();
        DetermineAppServices.resetPopupViews();
        AppSettings.getInstance().prefs.storage.putBoolean("stronglock_key_splash_screen_shown", true);
        ThemePreferencesHelper helper = new ThemePreferencesHelper(app);
        helper.saveThemeColors(0, lockType);
        helper.saveLockedPassword(secret);
        AppLockPrefs.getInstance(app).setAppSetupFinished(true);

        ShadowSettings.setCanDrawOverlays(true);
        install(LOCKED);
        install(OTHER);
        AppLockPrefs.getInstance(app).addLockedApp(LOCKED);
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(AppDriver.app().getPackageManager()).installPackage(info);
    }

    /** The app's activity comes to the front now (the event UsageStatsManager reports). */
    void foreground(String packageName) {
        foreground(packageName, packageName + ".MainActivity", UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    void foreground(String packageName, String className, int eventType) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName)
                .setClass(className).setEventType(eventType).setTimeStamp(System.currentTimeMillis()).build());
    }

    /**
     * Lets the detection poll run once more: the poll re-posts itself every 500 ms on its own
     * thread, which runs when the clock passes its time.
     */
    void poll() {
        AppDriver.idle(500);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("CheckAppTop".equals(looper.getThread().getName()) && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        AppDriver.idle(0);
    }

    /** The next start of this service the app asked for, or null; other started services are passed over. */
    Intent takeStarted(Class<? extends Service> cls) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Creates and starts the service for the intent the app sent. */
    <T extends Service> T run(Class<T> cls, Intent intent) {
        ServiceController<T> controller = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        services.add(controller);
        AppDriver.idle(0);
        return controller.get();
    }

    /** Stops the services this flow started (as the system does when they stop themselves). */
    void stopAll() {
        for (ServiceController<? extends Service> controller : services) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        services.clear();
        AppDriver.idle(0);
    }
}
