package com.qualezo.applock.stronglock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;
import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;
import com.qualezo.stronglock.looks.myview.passwd.PasswdWithIndicView;
import com.qualezo.stronglock.looks.myview.pattern.PatternView;
import com.qualezo.stronglock.looks.myview.pattern.Point;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.ThemeManager;

/**
 * A locked app brought to the front is covered by the lock screen that DetermineAppServices' poll
 * starts; each kind of secret unlocks it there, and the lock stays off the app afterwards.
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

    /** The lock screen has gone and the app counts as unlocked: the next poll over it shows nothing. */
    private void assertUnlocked(ShowLockingService lock) {
        assertTrue(shadowOf(lock).isStoppedBySelf());
        assertTrue(AppUtils.getUnlockedApps().containsKey(LockFlow.LOCKED));
        flow.poll();
        assertNull(flow.bringToFront(LockFlow.LOCKED));
    }

    @Test
    public void passcodeRefusesWrongAndUnlocksWithRight() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        ShowLockingService lock = flow.lockScreenOverLockedApp();
        PasswdWithIndicView passcode = lock.unlockView.findViewById(R.id.passwdWithIndic);
        for (int i = 0; i < 100 && passcode.iconView.getDrawable() == null; i++) {
            sleep();
            AppDriver.idle(0);
        }
        assertSame("the lock screen shows the locked app's icon", LockFlow.LOCKED_ICON, passcode.iconView.getDrawable());

        LockFlow.tap(lock.unlockView, R.id.number4, R.id.number3, R.id.number2, R.id.number1);
        assertEquals(1, lock.unlockView.wrongPasswordCount);
        assertEquals(AppDriver.app().getString(R.string.stronglock_please_try_again), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 100 && lock.unlockView.shakeAnimation == null; i++) {
            sleep();
            AppDriver.idle(0);
        }
        assertNotNull("the lock shakes", lock.unlockView.shakeAnimation);
        assertFalse(shadowOf(lock).isStoppedBySelf());
        assertFalse(AppUtils.getUnlockedApps().containsKey(LockFlow.LOCKED));

        LockFlow.tap(lock.unlockView, R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        assertUnlocked(lock);
    }

    @Test
    public void forgotPasswordLeavesTheLockScreenForTheQuestion() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        ShowLockingService lock = flow.lockScreenOverLockedApp();

        LockFlow.tap(lock.unlockView, R.id.btnForgotPass);
        Intent question = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(LossPassByQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertTrue(question.getBooleanExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false));
        AppDriver.idle(500);
        assertTrue(shadowOf(lock).isStoppedBySelf());
        flow.system();

        // Back from the question asks the detection service, by its command broadcast, for the lock again
        flow.driver.start(question).onBackPressed();
        AppDriver.idle(0);
        assertNotNull(flow.started(ShowLockingService.class));
    }

    @Test
    public void theAppsOwnLockScreenOpensItAndRelocksItOnReturn() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        BootActivity boot = (BootActivity) flow.driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1000);
        UnlockView unlock = boot.findViewById(R.id.stronglock_view_unlock_app);
        LockFlow.tap(unlock, R.id.number1, R.id.number1, R.id.number1, R.id.number1);
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        LockFlow.tap(unlock, R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        Activity home = flow.driver.followNext();
        assertTrue(String.valueOf(home), home instanceof StartActivity);

        // the user leaves the app and comes back to it
        AppDriver.idle(1000);
        ActivityController<? extends Activity> homeController = flow.driver.started.get(1);
        homeController.pause().stop();
        AppDriver.idle(0);
        homeController.restart().start().resume();
        AppDriver.idle(0);
        Activity relock = flow.driver.followNext();
        assertTrue(String.valueOf(relock), relock instanceof UnlockOnResumeActivity);
        UnlockView again = relock.findViewById(R.id.stronglock_view_unlock_app);
        LockFlow.tap(again, R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        assertTrue(relock.isFinishing());
    }

    /** With setup completed HomeActivity is home; it too asks again after the user leaves, and on a new launch. */
    @Test
    public void homeActivityAsHomeRelocksOnReturnAndOnANewLaunch() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        AppLockPrefs.getInstance(AppDriver.app()).setSetupCompleted(true);
        BootActivity boot = (BootActivity) flow.driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1000);
        LockFlow.tap(boot.findViewById(R.id.stronglock_view_unlock_app), R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        assertTrue(flow.driver.followNext() instanceof HomeActivity);

        // Home, then back to the app: the app's own lock, covering the dashboard until the passcode
        AppDriver.idle(1000);
        ActivityController<? extends Activity> homeController = flow.driver.started.get(1);
        homeController.pause().stop();
        AppDriver.idle(0);
        homeController.restart().start().resume();
        AppDriver.idle(0);
        Activity relock = flow.driver.followNext();
        assertTrue(String.valueOf(relock), relock instanceof UnlockOnResumeActivity);
        homeController.pause().stop();
        LockFlow.tap(relock.findViewById(R.id.stronglock_view_unlock_app), R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        assertTrue(relock.isFinishing());
        homeController.restart().start().resume();
        AppDriver.idle(0);

        // Home, then a new launch from the launcher: BootActivity's lock, then the dashboard
        homeController.pause().stop();
        boot = (BootActivity) flow.driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1000);
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        LockFlow.tap(boot.findViewById(R.id.stronglock_view_unlock_app), R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        assertTrue(flow.driver.followNext() instanceof HomeActivity);
    }

    @Test
    public void patternUnlocks() {
        List<Point> secret = Arrays.asList(new Point(0, 0), new Point(0, 1), new Point(0, 2), new Point(1, 2));
        flow = new LockFlow(0, new Gson().toJson(secret));
        ShowLockingService lock = flow.lockScreenOverLockedApp();
        PatternView grid = lock.unlockView.findViewById(R.id.patternView);
        assertTrue(grid.isShown());

        draw(grid, Arrays.asList(new Point(0, 0), new Point(1, 0), new Point(2, 0)));
        assertEquals(1, lock.unlockView.wrongPasswordCount);
        assertFalse(shadowOf(lock).isStoppedBySelf());

        draw(grid, secret);
        assertUnlocked(lock);
    }

    /** Drags a finger through the cells' centres, as on the screen. */
    private static void draw(PatternView grid, List<Point> cells) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.size(); i++) {
            Point center = grid.cells[cells.get(i).x][cells.get(i).y].getCenter();
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0));
            if (i == cells.size() - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, center.x, center.y, 0));
            }
        }
        AppDriver.idle(0);
    }

    @Test
    public void diyPhotoKeysUnlock() {
        flow = new LockFlow(2, "[1, 2, 3, 4]");
        ShowLockingService lock = flow.lockScreenOverLockedApp();

        LockFlow.tap(lock.unlockView, R.id.p9, R.id.p8, R.id.p7, R.id.p6);
        assertEquals(1, lock.unlockView.wrongPasswordCount);
        assertFalse(shadowOf(lock).isStoppedBySelf());

        LockFlow.tap(lock.unlockView, R.id.p1, R.id.p2, R.id.p3, R.id.p4);
        assertUnlocked(lock);
    }

    @Test
    public void fingerprintUnlocks() {
        ShadowFingerprintManager sensor = Shadow.extract(AppDriver.app().getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        // what setup stores when the sensor is ready
        ThemeManager.getInstance().setUseFinger(AppDriver.app(), true);
        ShowLockingService lock = flow.lockScreenOverLockedApp();

        // the lock screen opens the finger activity under itself, which listens for the finger
        AppDriver.idle(300);
        Activity finger = flow.driver.followNext();
        assertTrue(String.valueOf(finger), finger instanceof TypeFingerActivity);
        TypeFingerActivity typeFinger = (TypeFingerActivity) finger;
        for (int i = 0; i < 100 && !(typeFinger.fingerAuthHelper != null && typeFinger.fingerAuthHelper.authenticating); i++) {
            sleep();
        }
        assertTrue(typeFinger.fingerAuthHelper.authenticating);

        sensor.authenticationSucceeds();
        AppDriver.idle(0);
        flow.system();
        assertUnlocked(lock);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
