package com.qualezo.applock.stronglock.service;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import io.paperdb.Paper;
import io.paperdb.PaperDbException;

import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ThemePrefs;

public class DetermineAppServices$ScreenStateReceiver extends BroadcastReceiver {
    private DetermineAppServices service;
    private volatile boolean ringing = false;
    private volatile boolean inCall = false;

    public DetermineAppServices$ScreenStateReceiver(DetermineAppServices service) {
        this.service = service;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null)
            return;

        String action = intent.getAction();
        DebugLog.logAction(action);
        if (TextUtils.isEmpty(action)) {
            return;
        }

        boolean permisstionGrant = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (permisstionGrant) {

            final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


            if (telephony != null) {
                switch (telephony.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        ringing = true;
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        inCall = true;
                        ringing = false;
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        ringing = false;
                        inCall = false;
                        break;
                }
            }
        }

        if ((action.equals(Intent.ACTION_SCREEN_ON) || action.equals(Intent.ACTION_BOOT_COMPLETED)) && (!inCall && !ringing)) {

            //Nếu yêu cầu khóa tất cả sau khi tắt màn hình thì reset dữ liệu
            int time;
            try {
                time = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
            } catch (PaperDbException e) {
                Paper.init(context);
                time = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
            }
            if (time == -1) {
                ThemePrefs.getInstance(service.getApplicationContext()).putBoolean("KEY_APP_IS_UNLOCKED", false);
                AppUtils.clearUnlockedApps();
                AppUtils.setAllAppsUnlocked(false);
            }

            AppLockPrefs.getInstance(service.getApplicationContext()).setPreviousAppLocked("");
        }

        if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            EventPhoneCallReceiver.screenOff = false;
            EventPhoneCallReceiver.showCallLock(context);

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            EventPhoneCallReceiver.screenOff = true;
        }
    }
}
