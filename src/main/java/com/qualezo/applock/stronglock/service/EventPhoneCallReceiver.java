/*
 * Covers an incoming call with a lock screen and removes it when the call ends or an outgoing call
 * starts. The PhoneCallReceiver callbacks keep a static ringing flag: onRinging sets it and each
 * other callback clears it. showCallLock needs ringing, the lock-incoming-call option and a lit
 * screen. It stops any ShowLockingService, then waits 500 ms and starts ShowLockingCallService
 * only if the phone is still ringing. screenOff is public and static and is not written in this
 * class.
 */
package com.qualezo.applock.stronglock.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.utility.UtilsLib;

import unnamed.Logger;
import unnamed.AppLockPrefs;

public class EventPhoneCallReceiver extends PhoneCallReceiver {

    private final String tag = this.getClass().getSimpleName();
    public static boolean screenOff;

    /**
     * Static so that the delayed runnable and the static showCallLock see the state that the
     * callback instances set.
     */
    private static boolean ringing = false;

    @Override
    protected final void onRinging(Context context) {
        ringing = true;
        if (!screenOff) {
            showCallLock(context);
        } else {
            Logger.debug(tag + " - Screen is OFF");
        }
    }

    @Override
    protected final void onIdle() {
        // Clears the flag only, so a pending delayed start will then bail out; an already showing
        // call lock stays up.
        ringing = false;
    }

    @Override
    protected final void onOutgoingStarted(Context context) {
        ringing = false;
        hideCallLock(context);
    }

    @Override
    protected final void onOutgoingIdle() {
        ringing = false;
    }

    @Override
    protected final void onCallEnded(Context context) {
        ringing = false;
        hideCallLock(context);
    }

    public static void showCallLock(Context context) {

        Logger.debug("");
        // When any condition fails, the else branch stops a running call lock instead.
        if (ringing && AppLockPrefs.getInstance(context).isAppInCommingCall() && !screenOff) {
            // Returns if a call lock is already running, so repeated ring events do not stack
            // starts.
            if (UtilsLib.isServiceRunning(context, ShowLockingCallService.class)) {
                return;
            }
            if (UtilsLib.isServiceRunning(context, ShowLockingService.class)) {
                Intent hide = new Intent(context, ShowLockingService.class);
                context.stopService(hide);
            }
            // After the 500 ms delay, ringing is checked again but screenOff is not. new Handler()
            // binds to the calling thread's Looper, so the caller needs one.
            new Handler().postDelayed(() -> {
                hideCallLock(context);
                if (!ringing) {
                    return;
                }
                Intent intent = new Intent(context, ShowLockingCallService.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later the call lock is told to hide the fingerprint option.
                    intent.putExtra("EXTRA_MUST_HIDE_FINGERPRINT", true);
                }
                ContextCompat.startForegroundService(context, intent);
            }, 500);
        } else {
            hideCallLock(context);
        }
    }

    /**
     * Stops ShowLockingCallService only if it is running.
     */
    private static void hideCallLock(Context context) {
        if (UtilsLib.isServiceRunning(context, ShowLockingCallService.class)) {
            Intent hide = new Intent(context, ShowLockingCallService.class);
            context.stopService(hide);
        }
    }
}
