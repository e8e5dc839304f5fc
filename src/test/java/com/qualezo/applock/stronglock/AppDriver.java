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
}
