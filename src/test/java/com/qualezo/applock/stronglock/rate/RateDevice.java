package com.qualezo.applock.stronglock.rate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;

/**
 * The device around the rate/exit/more-apps/pro/manage-space screens: the app brought to "setup
 * done" and unlocked from the launcher, the network switched off, taps given their time.
 */
final class RateDevice {
    private RateDevice() {
    }

    /** Setup done with passcode 1234, launcher → BootActivity's lock → the passcode → the home screen. */
    static StartActivity unlockToHome(AppDriver driver) {
        AppDriver.setupDoneWithPasscode("1234");
        Activity home = unlock(driver);
        assertTrue(String.valueOf(home), home instanceof StartActivity);
        return (StartActivity) home;
    }

    /** Launcher → BootActivity's lock → passcode 1234 → the screen the unlock opens (usage access granted). */
    static Activity unlock(AppDriver driver) {
        AppOpsManager ops = (AppOpsManager) AppDriver.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                AppDriver.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        UnlockView<?> unlock = boot.findViewById(R.id.stronglock_view_unlock_app);
        unlock.onPasswordEntered(AppDriver.passcodeText("1234"));
        Activity home = driver.followNext();
        AppDriver.idle(1000);
        return home;
    }

    /** No active network: AppUtils.isOnline is false. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** A tap, then the time the app's click guards (500 ms) and posted work need. */
    static void tap(View view) {
        assertTrue(String.valueOf(view), view.isEnabled());
        view.performClick();
        AppDriver.idle(600);
    }

    /** The next activity the app asked for (in- or outside the app), or null. */
    static Intent nextStarted() {
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    /** Drops the activities the app asked for so far. */
    static void clearStarted() {
        while (nextStarted() != null) {
            // drained
        }
    }
}
