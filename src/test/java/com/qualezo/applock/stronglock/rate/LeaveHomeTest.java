package com.qualezo.applock.stronglock.rate;

import static com.qualezo.applock.stronglock.rate.RateDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.stronglock.utils.DlgRateAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppLockPrefs;

/**
 * Leaving the home screen: back goes through RateAppPrefs.checkAndShowRate, which opens the rate
 * dialog on its count and otherwise leaves the exit dialog (with the exit banner of the ads
 * stand-in, which never fills, and "never show again") to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveHomeTest {

    /**
     * The home's ad wait has ended with no ad. Offline, the first back counts 0 → 1 and shows the
     * exit dialog (no banner came); "No" keeps the home. The second back counts 1 → 2 and opens the
     * rate dialog; the home finishes once it shows. Five stars there open the app's store page and
     * close the dialog.
     */
    @Test
    public void backShowsExitDialogThenRateDialogWhereFiveStarsOpenTheStore() {
        AppDriver driver = new AppDriver();
        RateDevice.offline();
        StartActivity home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();
        assertEquals(View.GONE, home.mProgressBar.getVisibility());

        AlertDialog exit = back(home);
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.stronglock_ll_ads_container_exit)).getChildCount());
        tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AppDriver.idle(100);
        Activity rate = driver.followNext();
        assertTrue(String.valueOf(rate), rate instanceof DlgRateAppActivity);
        AppDriver.idle(300);
        assertTrue(home.isFinishing());

        rateStars(rate, 5);
        Intent store = RateDevice.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.qualezo.applock.stronglock", store.getDataString());
        assertTrue(rate.isFinishing());
    }

    /**
     * Online the rate dialog is not offered and nothing is counted: back shows the exit dialog, whose
     * "never show again" makes the next back leave at once. Offline the count goes on with no exit
     * dialog, and its second back opens the rate dialog, where two stars mail the feedback address
     * that checkAndShowRate stored, with the app's name as subject.
     */
    @Test
    public void onlineNeverCountsNeverShowAgainLeavesAtOnceAndTwoStarsMailFeedback() {
        AppDriver driver = new AppDriver();
        StartActivity home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();
        AlertDialog exit = back(home);
        tap(exit.findViewById(R.id.stronglock_cb_never_show_again));
        tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        home.onBackPressed();
        AppDriver.idle(300);
        assertTrue(home.isFinishing());
        assertSame(exit, ShadowDialog.getLatestDialog());
        assertEquals(0, AppDriver.app().getSharedPreferences(DlgRateAppActivity.morePrefName, 0)
                .getInt(DlgRateAppActivity.countOpenKey, 0));

        RateDevice.offline();
        home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();
        home.onBackPressed();
        AppDriver.idle(300);
        assertTrue(home.isFinishing());
        assertNull(RateDevice.nextStarted());

        home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();
        home.onBackPressed();
        AppDriver.idle(100);
        Activity rate = driver.followNext();
        assertTrue(String.valueOf(rate), rate instanceof DlgRateAppActivity);
        rateStars(rate, 2);
        Intent mail = RateDevice.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Strong Lock", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(rate.isFinishing());
    }

    /**
     * On the dashboard (HomeActivity, the home once setup is completed) back counts online too: the
     * exit dialog first, the rate dialog next, once shown the dashboard finishes.
     */
    @Test
    public void dashboardBackCountsOnlineToo() {
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        AppLockPrefs.getInstance(AppDriver.app()).setSetupCompleted(true);
        Activity dashboard = RateDevice.unlock(driver);
        assertTrue(String.valueOf(dashboard), dashboard instanceof HomeActivity);
        RateDevice.clearStarted();

        AlertDialog exit = back(dashboard);
        tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        AppDriver.idle(100);
        Activity rate = driver.followNext();
        assertTrue(String.valueOf(rate), rate instanceof DlgRateAppActivity);
        AppDriver.idle(300);
        assertTrue(dashboard.isFinishing());
    }

    /** Back on the home screen, which must answer with its exit dialog. */
    private static AlertDialog back(Activity home) {
        home.onBackPressed();
        AppDriver.idle(100);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        View never = exit.findViewById(R.id.stronglock_cb_never_show_again);
        assertTrue(never.isShown());
        return exit;
    }

    /** The stars a user picks on the rate dialog's bar (the bar reports them as the user's). */
    private static void rateStars(Activity rate, int stars) {
        RatingBar bar = rate.findViewById(R.id.stronglock_rating_bar_rate);
        bar.setRating(stars);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        AppDriver.idle(100);
    }
}
