/*
 * After a correct password, disables app locking through the inherited appSettings and finishes
 * every activity in this task affinity. Unless the lock app is removed, it then starts
 * DetermineAppServices as a foreground service.
 */
package com.qualezo.applock.stronglock.view.unlock;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.qualezo.applock.stronglock.service.DetermineAppServices;

import unnamed.AppUtils;

public class RemoveLockAppInForgActivity extends UnlockOnResumeActivity {
    @Override
    public final void onCheckPassedWith(String password) {
        appSettings.setAppLockEnabled(false);
        finishAffinity();

        if (!AppUtils.isLockAppRemoved()) {
            ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), DetermineAppServices.class));
        }
    }
}
