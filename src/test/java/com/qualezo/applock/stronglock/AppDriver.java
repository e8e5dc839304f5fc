package com.qualezo.applock.stronglock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a phone would: starts the manifest's launcher intent and then each activity the
 * app itself starts, letting the main looper run in between.
 */
public final class AppDriver {
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The manifest's MAIN/LAUNCHER intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Starts the activity the intent names (an alias is resolved to its target) and runs it to resumed. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            idle(0);
            return controller.get();
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the next activity the app asked for, or returns null when it asked for none. */
    public Activity followNext() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /**
     * Every test is a new process on the phone, but Robolectric keeps static fields between tests: a new
     * driver drops the app's singletons that hold a previous test's Context, preferences or database
     * (they are made again, over this test's application, on their next use).
     */
    public AppDriver() {
        for (String name : new String[]{"unnamed.ThemePrefs", "unnamed.AppDbHelper", "unnamed.AppCache",
                "unnamed.DeviceAdminManager", "unnamed.EmailApiClient"}) {
            try {
                java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The default EventBus still holds the previous tests' screens and presenters as subscribers.
        try {
            java.lang.reflect.Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Brings a fresh install to "setup done with passcode P" (P as digits, e.g. "1234") through the classes
     * setup stores it with: lock type passcode (1) with the default theme, the passcode as PasswdView reports
     * it ("[1, 2, 3, 4]"), the splash seen and setup finished. The launcher then opens BootActivity's lock.
     */
    public static void setupDoneWithPasscode(String digits) {
        unnamed.ThemePreferencesHelper helper = new unnamed.ThemePreferencesHelper(app());
        helper.saveThemeColors(0, 1);
        helper.saveLockedPassword(passcodeText(digits));
        unnamed.AppSettings.getInstance().prefs.storage.putBoolean("stronglock_key_splash_screen_shown", true);
        unnamed.AppSettings.getInstance().prefs.setAppSetupFinished(true);
    }

    /** The text PasswdView hands its listeners for the digits, e.g. "1234" gives "[1, 2, 3, 4]". */
    public static String passcodeText(String digits) {
        List<Integer> list = new ArrayList<>();
        for (char c : digits.toCharArray()) {
            list.add(c - '0');
        }
        return list.toString();
    }
}
