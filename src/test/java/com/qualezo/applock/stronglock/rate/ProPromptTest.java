package com.qualezo.applock.stronglock.rate;

import static com.qualezo.applock.stronglock.rate.RateDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pro-version prompt (AskGetProversionDialog) that a new home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProPromptTest {

    /**
     * "Get it" opens the pro app's store page; "later" leaves the prompt to the next start; "no
     * thanks" keeps it away from then on.
     */
    @Test
    public void proPromptOpensTheProPageUntilNoThanks() {
        AppDriver driver = new AppDriver();
        StartActivity home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();
        tap(button(home, R.id.stronglock_btn_ok_buy));
        Intent store = RateDevice.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.qualezo.applock.stronglock.pro", store.getDataString());

        tap(button(RateDevice.unlockToHome(driver), R.id.stronglock_btn_later));
        tap(button(RateDevice.unlockToHome(driver), R.id.stronglock_btn_no_thank));

        home = RateDevice.unlockToHome(driver);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("AskGetProversionDialog"));
    }

    private static View button(StartActivity home, int id) {
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AskGetProversionDialog");
        assertTrue(prompt.getDialog().isShowing());
        return prompt.getView().findViewById(id);
    }
}
