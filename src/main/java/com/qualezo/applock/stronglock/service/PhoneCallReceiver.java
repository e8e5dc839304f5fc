package com.qualezo.applock.stronglock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Turns the PHONE_STATE and NEW_OUTGOING_CALL broadcasts into call events. The state is kept in
 * static fields because the system makes a new receiver instance for every broadcast.
 */
public abstract class PhoneCallReceiver extends BroadcastReceiver {

    /** No state seen yet, e.g. the process was started by this broadcast. */
    private static final int STATE_UNKNOWN = -1;

    private static int lastState = STATE_UNKNOWN;
    /** True from the start of an outgoing call until the phone is idle again. */
    private static boolean outgoing;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            startOutgoing(context);
            return;
        }
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        int state;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(extraState)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extraState)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(extraState)) {
            state = TelephonyManager.CALL_STATE_IDLE;
        } else {
            return;
        }
        onCallStateChanged(context, state);
    }

    /**
     * The same state may be broadcast twice (with and without the number); only changes count.
     * OFFHOOK after RINGING is an answered incoming call and reports nothing; OFFHOOK otherwise
     * is an outgoing call.
     */
    private void onCallStateChanged(Context context, int state) {
        if (state == lastState) {
            return;
        }
        int previous = lastState;
        lastState = state;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // Not during a call: a dial that never went off hook is over.
                if (previous != TelephonyManager.CALL_STATE_OFFHOOK) {
                    outgoing = false;
                }
                onRinging(context);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (previous != TelephonyManager.CALL_STATE_RINGING) {
                    startOutgoing(context);
                }
                break;
            default:
                if (previous == STATE_UNKNOWN) {
                    onIdle();
                } else if (outgoing) {
                    outgoing = false;
                    onOutgoingIdle();
                } else {
                    // Missed, rejected or answered and hung up.
                    onCallEnded(context);
                }
                break;
        }
    }

    /** Reports the start once, whether NEW_OUTGOING_CALL or OFFHOOK comes first. */
    private void startOutgoing(Context context) {
        if (!outgoing) {
            outgoing = true;
            onOutgoingStarted(context);
        }
    }

    /** An incoming call rings. */
    protected abstract void onRinging(Context context);

    /** An incoming call ended: missed, rejected, or answered and then hung up. */
    protected abstract void onCallEnded(Context context);

    /** An outgoing call starts. */
    protected abstract void onOutgoingStarted(Context context);

    /** The phone is idle and no call was being tracked. */
    protected abstract void onIdle();

    /** An outgoing call ended. */
    protected abstract void onOutgoingIdle();
}
