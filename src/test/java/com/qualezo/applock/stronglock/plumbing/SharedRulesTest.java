package com.qualezo.applock.stronglock.plumbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.AppLockPrefs;
import unnamed.BaseClickListener;
import unnamed.PrefsStore;

/**
 * Rules of the shared plumbing that every job rests on: the locked-app set and the lock flags kept
 * across a restart, and the click debounce of the bindings' listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void lockedAppsAndFlagsSurviveARestart() {
        AppLockPrefs prefs = AppLockPrefs.getInstance(AppDriver.app());
        assertTrue("the lock is on until switched off", prefs.isLockEnabled());
        assertTrue("new apps are offered for locking until switched off", prefs.isAskLockingNewInstalledApp());
        prefs.addLockedApp("com.example.mail");
        prefs.addLockedApp("com.example.chat");
        prefs.addLockedApp("com.example.mail");
        prefs.removeLockedApp("com.example.mail");
        prefs.setLockEnabled(false);
        prefs.setAskLockingNewInstalledApp(false);

        AppLockPrefs restarted = new AppLockPrefs(new PrefsStore(AppDriver.app()));
        assertEquals(Collections.singleton("com.example.chat"), restarted.getLockedAppSet());
        assertFalse(restarted.isLockEnabled());
        assertFalse(restarted.isAskLockingNewInstalledApp());
    }

    @Test
    public void aSecondClickInTheSameFrameIsDropped() {
        final int[] clicks = {0};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        view.setOnClickListener(new BaseClickListener() {
            @Override
            public void doClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        AppDriver.idle(0);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
