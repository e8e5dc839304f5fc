/*
 * Broadcast receiver that starts DetermineAppServices through ContextCompat.startForegroundService
 * unless AppUtils.isServiceDisabled() returns true. The intent has no action, so onStartCommand
 * takes its null-action branch.
 */
package com.qualezo.applock.stronglock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import unnamed.AppUtils;

public class EventAlarmReceiver extends BroadcastReceiver {

    public EventAlarmReceiver() {
        getClass().getSimpleName();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppUtils.isServiceDisabled()) {
            ContextCompat.startForegroundService(context, new Intent(context, DetermineAppServices.class));
        }
    }
}
