package com.qualezo.applock.stronglock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/**
 * A locked app brought to the front is covered by the lock screen that DetermineAppServices' poll
 * starts; each kind of secret unlocks it there.
 */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockTest {
    private LockFlow flow;

    @After
    public void tearDown() {
        if (flow != null) {
            flow.stopAll();
        }
    }

    /** From the launcher to the lock screen over LOCKED: the app's lock screen, its detection service, its poll. */
    private ShowLockingService lockScreenOverLockedApp() {
        AppDriver driver = new AppDriver();
        Activity boot = driver.start(AppDriver.launcherIntent());
        assertTrue(boot instanceof BootActivity);
        Intent detect = flow.takeStarted(DetermineAppServices.class);
        assertNotNull("BootActivity starts the detection service", detect);
        flow.run(DetermineAppServices.class, detect);

        flow.foreground(LockFlow.LOCKED);
        flow.poll();
        Intent show = flow.takeStarted(ShowLockingService.class);
        assertNotNull("the poll starts the lock screen for the locked app", show);
        ShowLockingService lock = flow.run(ShowLockingService.class, show);
        assertTrue(lock.unlockView.isAttachedToWindow());
        return lock;
    }

    private static void tap(View root, int... ids) {
        for (int id : ids) {
            View key = root.findViewById(id);
            assertNotNull(key);
            key.performClick();
        }
        AppDriver.idle(0);
    }

    @Test
    public void passcodeRefusesWrongAndUnlocksWithRight() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        ShowLockingService lock = lockScreenOverLockedApp();

        tap(lock.unlockView, R.id.number4, R.id.number3, R.id.number2, R.id.number1);
        assertEquals(1, lock.unlockView.wrongPasswordCount);
        assertEquals(AppDriver.app().getString(R.string.stronglock_please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(lock).isStoppedBySelf());
        assertFalse(AppUtils.getUnlockedApps().containsKey(LockFlow.LOCKED));

        tap(lock.unlockView, R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        assertTrue(shadowOf(lock).isStoppedBySelf());
        assertTrue(AppUtils.getUnlockedApps().containsKey(LockFlow.LOCKED));
    }
}
