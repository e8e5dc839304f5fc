package com.qualezo.applock.stronglock.rate;

import static com.qualezo.applock.stronglock.rate.RateDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.system.ConfirmRatingDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The drawer's rate and share items on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingAndShareTest {

    /**
     * Rate asks first (ConfirmRatingDialogFragment): "later" only closes the dialog, "send feedback"
     * opens the feedback mail through a chooser, "rate now" the app's store page, after which the
     * drawer no longer offers rating. Share sends the app's store link through the chooser.
     */
    @Test
    public void rateAsksFirstAndShareSendsTheStoreLink() {
        AppDriver driver = new AppDriver();
        StartActivity home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();
        View rateItem = home.findViewById(R.id.stronglock_item_rate);

        tap(rateItem);
        tap(button(home, R.id.stronglock_btn_later));
        assertNull(RateDevice.nextStarted());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ConfirmRatingDialogFragment"));

        tap(rateItem);
        tap(button(home, R.id.stronglock_btn_cancel));
        Intent mail = chosen(RateDevice.nextStarted());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback for app Strong Lock", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        tap(rateItem);
        tap(button(home, R.id.stronglock_btn_rate));
        Intent store = RateDevice.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.qualezo.applock.stronglock", store.getDataString());
        controllerOf(driver, home).pause().resume();
        AppDriver.idle(100);
        assertFalse(rateItem.isShown());

        tap(home.findViewById(R.id.stronglock_item_share));
        Intent share = chosen(RateDevice.nextStarted());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.qualezo.applock.stronglock",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A button of the rate dialog on screen. */
    private static View button(StartActivity home, int id) {
        ConfirmRatingDialogFragment dialog = (ConfirmRatingDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("ConfirmRatingDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView().findViewById(id);
    }

    /** The intent a system chooser was asked to offer. */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> controllerOf(AppDriver driver, Activity activity) {
        for (ActivityController<? extends Activity> controller : driver.started) {
            if (controller.get() == activity) {
                return (ActivityController<Activity>) controller;
            }
        }
        throw new AssertionError("not started by the driver: " + activity);
    }
}
