package com.qualezo.applock.stronglock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.paperdb.Paper;
import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.ThemePreferencesHelper;
import unnamed.ThemePrefs;

/**
 * The device and the system around the lock: brings the app to "setup done" through its own
 * classes, installs and locks an app, moves apps to the front through usage events, and starts and
 * stops the services the app asks for as the system would (Robolectric records those requests but
 * runs no service by itself).
 */
final class LockFlow {
    static final String LOCKED = "com.example.locked";
    static final String OTHER = "com.example.other";

    /** The locked app's launcher icon. */
    static final Drawable LOCKED_ICON = new ColorDrawable(Color.MAGENTA);

    final Application app = AppDriver.app();
    final AppDriver driver = new AppDriver();
    private final List<ServiceController<? extends Service>> running = new ArrayList<>();

    /** Setup done with the given lock type (0 pattern, 1 passcode, 2 DIY) and secret; LOCKED is locked. */
    LockFlow(int lockType, String secret) {
        // ThemePrefs and Paper's book outlive the test's app in this JVM: start them empty
        ThemePrefs.getInstance(app).preferences.edit().clear().commit();
        Paper.book().destroy();
        DetermineAppServices.resetPopupViews();
        AppSettings.getInstance().prefs.storage.putBoolean("stronglock_key_splash_screen_shown", true);
        ThemePreferencesHelper helper = new ThemePreferencesHelper(app);
        helper.saveThemeColors(0, lockType);
        helper.saveLockedPassword(secret);
        AppLockPrefs.getInstance(app).setAppSetupFinished(true);

        ShadowSettings.setCanDrawOverlays(true);
        install(LOCKED, LOCKED_ICON);
        install(OTHER, new ColorDrawable(Color.CYAN));
        AppLockPrefs.getInstance(app).addLockedApp(LOCKED);
    }

    private void install(String packageName, Drawable icon) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, icon);
    }

    /** Opens the app from the launcher: its own lock screen, which starts the detection service. */
    DetermineAppServices openAppFromLauncher() {
        Activity boot = driver.start(AppDriver.launcherIntent());
        assertTrue(boot instanceof BootActivity);
        system();
        DetermineAppServices detector = started(DetermineAppServices.class);
        assertNotNull("BootActivity starts the detection service", detector);
        return detector;
    }

    /** Brings LOCKED to the front and returns the lock screen the detection poll shows over it. */
    ShowLockingService lockScreenOverLockedApp() {
        openAppFromLauncher();
        ShowLockingService lock = bringToFront(LOCKED);
        assertNotNull("the poll shows the lock screen over the locked app", lock);
        assertTrue(lock.unlockView.isAttachedToWindow());
        assertEquals(556677, shadowOf(lock).getLastForegroundNotificationId());
        assertEquals("ForegroundService", shadowOf(lock).getLastForegroundNotification().getChannelId());
        return lock;
    }

    /** The app's activity comes to the front; returns the lock screen the next poll shows, or null. */
    ShowLockingService bringToFront(String packageName) {
        event(packageName, packageName + ".MainActivity", UsageEvents.Event.MOVE_TO_FOREGROUND);
        poll();
        return started(ShowLockingService.class);
    }

    /** One usage event, as UsageStatsManager reports it; stamped 1 ms ago, as queries end before "now". */
    void event(String packageName, String className, int eventType) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName)
                .setClass(className).setEventType(eventType).setTimeStamp(System.currentTimeMillis() - 1).build());
    }

    /**
     * Lets the detection poll run once more: it re-posts itself every 500 ms on its own thread,
     * which runs when the clock passes its time.
     */
    void poll() {
        AppDriver.idle(500);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("CheckAppTop".equals(looper.getThread().getName()) && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        AppDriver.idle(0);
        system();
    }

    /** Taps the views with these ids inside the given view. */
    static void tap(View root, int... ids) {
        for (int id : ids) {
            View key = root.findViewById(id);
            assertNotNull(key);
            key.performClick();
        }
        AppDriver.idle(0);
    }

    /** Ends the services that stopped themselves or that the app asked to stop. */
    void system() {
        Intent stop;
        while ((stop = shadowOf(app).getNextStoppedService()) != null) {
            destroy(stop.getComponent().getClassName());
        }
        for (Iterator<ServiceController<? extends Service>> it = running.iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> controller = it.next();
            if (shadowOf(controller.get()).isStoppedBySelf()) {
                it.remove();
                controller.destroy();
            }
        }
        publishRunning();
        AppDriver.idle(0);
    }

    /** What ActivityManager.getRunningServices reports to the app: its services now running. */
    private void publishRunning() {
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (ServiceController<? extends Service> controller : running) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, controller.get().getClass());
            infos.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
    }

    private void destroy(String className) {
        for (Iterator<ServiceController<? extends Service>> it = running.iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> controller = it.next();
            if (controller.get().getClass().getName().equals(className)) {
                it.remove();
                controller.destroy();
            }
        }
    }

    /**
     * Runs the app's latest request to start this service (earlier ones and other services'
     * requests are passed over), or returns null when it asked for none.
     */
    <T extends Service> T started(Class<T> cls) {
        Intent intent;
        Intent last = null;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getClassName().equals(cls.getName())) {
                last = intent;
            }
        }
        if (last == null) {
            return null;
        }
        for (ServiceController<? extends Service> controller : running) {
            if (controller.get().getClass() == cls) {
                controller.withIntent(last).startCommand(0, 2);
                AppDriver.idle(0);
                return cls.cast(controller.get());
            }
        }
        ServiceController<T> controller = Robolectric.buildService(cls, last).create();
        running.add(controller);
        publishRunning();
        controller.startCommand(0, 1);
        AppDriver.idle(0);
        return controller.get();
    }

    /** Stops every service still running (end of test). */
    void stopAll() {
        for (ServiceController<? extends Service> controller : running) {
            controller.destroy();
        }
        running.clear();
        publishRunning();
        AppDriver.idle(0);
    }
}
