package com.qualezo.applock.stronglock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.ShowLockingCallService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppLockPrefs;

/**
 * With "lock incoming calls" on, a ringing phone is covered by the call lock screen
 * (EventPhoneCallReceiver over PhoneCallReceiver, ShowLockingCallService), which goes when the
 * call ends.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallLockTest {
    private LockFlow flow;

    @After
    public void tearDown() {
        if (flow != null) {
            flow.stopAll();
        }
    }

    private static void phoneState(String state) {
        phoneState(state, 600);
    }

    private static void phoneState(String state, long millis) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        AppDriver.app().sendBroadcast(intent);
        AppDriver.idle(millis);
    }

    @Test
    public void aRingingCallIsCoveredUntilItEnds() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        flow.system();
        assertNull("the setting is off", flow.started(ShowLockingCallService.class));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);

        AppLockPrefs.getInstance(AppDriver.app()).setAppInCommingCall(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        flow.system();
        ShowLockingCallService callLock = flow.started(ShowLockingCallService.class);
        assertNotNull(callLock);
        assertTrue(callLock.unlockView.isAttachedToWindow());
        assertEquals(View.INVISIBLE, callLock.unlockView.getRootView().findViewById(R.id.stronglock_btn_open_my_app_lock).getVisibility());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        flow.system();
        assertTrue("the call ended", callLock.unlockView.getWindowToken() == null);
        assertNull(shadowOf(AppDriver.app()).getNextStartedService());
    }

    /** A call that ends before the call lock's half-second delay is over leaves no lock behind. */
    @Test
    public void aCallThatEndsAtOnceLeavesNoCallLock() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        AppLockPrefs.getInstance(AppDriver.app()).setAppInCommingCall(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, 100);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        flow.system();
        assertNull(flow.started(ShowLockingCallService.class));
    }
}
