package com.qualezo.applock.stronglock.intruder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.system.IntruderCountChooserDialogFragment;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.ThemePrefs;

/**
 * Intruder selfies: the selfie switch and the attempt count chosen in the drawer, then wrong
 * passcodes on the lock screen take a picture with the front camera into the intruder folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrontCamera.class)
public class IntruderSelfieTest {
    static final String PASSCODE = "1234";

    @Before
    public void phone() {
        phoneWithFrontCamera();
    }

    /** A front camera, the camera and storage permissions granted, the overlay allowed. */
    static void phoneWithFrontCamera() {
        FrontCamera.install();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // A new process: no selfie taken yet.
        AppUtils.lastSelfieTime = 0;
    }

    @Test
    public void withCountTwoTheSecondWrongPasscodeTakesOnePicture() throws Exception {
        AppDriver driver = new AppDriver();
        StartActivity home = unlockToHome(driver);
        home.findViewById(R.id.stronglock_item_intruder_selfie).performClick();
        AppDriver.idle(300);
        IntruderCountChooserDialogFragment chooser = chooser(home);
        chooser.getView().findViewById(R.id.stronglock_rb_2).performClick();
        AppDriver.idle(300);
        assertEquals(2, ThemePrefs.getInstance(home).getInt("stronglock_key_count_incorrect_password", 3));

        UnlockView lock = lockScreen(driver);
        enterPasscode(lock, "9999");
        assertEquals(0, waitForPictures(1500).length);

        enterPasscode(lock, "9999");
        File[] pictures = waitForPictures(10000);
        assertEquals(Arrays.toString(pictures), 1, pictures.length);
        assertTrue(pictures[0].getName(), pictures[0].getName().matches("Picture_\\d{14}\\.jpg"));
        assertTrue(pictures[0].length() > 0);
    }

    /**
     * The rule: a picture only while the switch is on, from the chosen count of wrong attempts in a
     * row (default 3) on, at most one per 2 seconds; a right passcode starts the count again.
     */
    @Test
    public void picturesFollowTheSwitchTheCountAndTheTwoSecondSpacing() throws Exception {
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode(PASSCODE);
        UnlockView lock = lockScreen(driver);
        for (int i = 0; i < 3; i++) {
            enterPasscode(lock, "9999");
        }
        assertEquals(0, waitForPictures(1500).length);

        ThemePrefs.getInstance(AppDriver.app()).putBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", true);
        lock = lockScreen(driver);
        enterPasscode(lock, "9999");
        enterPasscode(lock, "9999");
        assertEquals(0, waitForPictures(1500).length);
        long third = System.currentTimeMillis();
        enterPasscode(lock, "9999");
        assertEquals(1, waitForPictures(10000).length);
        enterPasscode(lock, "9999");
        assertEquals(1, waitForPictures(1500).length);
        Thread.sleep(Math.max(0, third + 2100 - System.currentTimeMillis()));
        enterPasscode(lock, "9999");
        assertEquals(2, waitForPictures(10000).length);

        enterPasscode(lock, PASSCODE);
        Thread.sleep(2100);
        enterPasscode(lock, "9999");
        assertEquals(2, waitForPictures(1500).length);
    }

    // ---- the phone and the app, as the intruder tests use them ----

    /** Setup done with passcode 1234; the launcher's lock screen, the passcode, then the home screen. */
    static StartActivity unlockToHome(AppDriver driver) {
        AppDriver.setupDoneWithPasscode(PASSCODE);
        UnlockView lock = lockScreen(driver);
        enterPasscode(lock, PASSCODE);
        Activity home = driver.followNext();
        assertTrue(String.valueOf(home), home instanceof StartActivity);
        AppDriver.idle(500);
        return (StartActivity) home;
    }

    /** The launcher intent again: BootActivity shows its lock screen. */
    static UnlockView lockScreen(AppDriver driver) {
        Activity boot = driver.start(AppDriver.launcherIntent());
        assertTrue(String.valueOf(boot), boot instanceof BootActivity);
        AppDriver.idle(1500);
        return boot.findViewById(R.id.stronglock_view_unlock_app);
    }

    /** Taps the digits on the lock screen's keypad. */
    static void enterPasscode(UnlockView lock, String digits) {
        int[] keys = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4,
                R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9};
        for (char c : digits.toCharArray()) {
            View key = lock.findViewById(keys[c - '0']);
            assertTrue(key.performClick());
        }
        AppDriver.idle(100);
    }

    static IntruderCountChooserDialogFragment chooser(android.support.v4.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntruderCountChooserDialogFragment) {
                return (IntruderCountChooserDialogFragment) fragment;
            }
        }
        throw new AssertionError("no intruder count chooser");
    }

    /** The folder SelfieSaver writes to. */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "dont_remove/.intruder/Intruder selfie");
    }

    static File[] pictures() {
        File[] files = folder().listFiles();
        return files == null ? new File[0] : files;
    }

    /** Lets the camera task and the saver run (real threads) for up to the given time, or until a picture is there. */
    static File[] waitForPictures(long millis) throws InterruptedException {
        int before = pictures().length;
        for (long waited = 0; waited < millis && pictures().length == before; waited += 50) {
            AppDriver.idle(50);
            Thread.sleep(50);
        }
        // Let a picture that is being written be completed.
        Thread.sleep(200);
        AppDriver.idle(50);
        return pictures();
    }
}
