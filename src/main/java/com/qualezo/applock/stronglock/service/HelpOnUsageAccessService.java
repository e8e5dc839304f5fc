/*
 * Shows a full-screen, translucent, portrait-locked overlay with the usage-access help layout.
 * onCreate goes foreground on API 26 and later, inflates the view and adds it through
 * WindowManager, then posts HelpAutoCloseRunnable with the service onto the view's queue. Any
 * failure while inflating or adding stops the service before that runnable is posted. As in
 * HelpHideThisAppService, firstStart keeps the first onStartCommand from posting the notification
 * a second time, and onDestroy removes the overlay.
 */
package com.qualezo.applock.stronglock.service;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

import unnamed.HelpAutoCloseRunnable;

public class HelpOnUsageAccessService extends Service {
    private String tag = this.getClass().getSimpleName();
    private WindowManager windowManager;
    private boolean firstStart = false;
    private Context context;
    public View usageView;
    /**
     * Public and not read in this class; 5 is its starting value.
     */
    public int displaySeconds = 5;

    public HelpOnUsageAccessService() {
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate() {
        super.onCreate();

        context = this;
        firstStart = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotification();
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int layoutParamsType;
        try {
            usageView = LayoutInflater.from(context).inflate(R.layout.view_desc_on_usage_access, null);
            // On a null view stopSelf is called, yet execution goes on to the calls below the try
            // block.
            if (usageView == null) {
                this.stopSelf();
            } else {
                // API 26 and later require TYPE_APPLICATION_OVERLAY, and earlier levels use
                // TYPE_PHONE.
                layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(MATCH_PARENT, MATCH_PARENT, layoutParamsType, FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
                // Forces portrait while the overlay is shown.
                params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                params.gravity = Gravity.CENTER;
                params.windowAnimations = android.R.style.Animation_Translucent;
                windowManager.addView(usageView, params);
            }
        } catch (Exception e) {
            // Covers inflation and addView failures, and returns before the view is touched.
            this.stopSelf();
            return;
        }

        usageView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | 4096);
        usageView.post(new HelpAutoCloseRunnable(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.firstStart) {
            this.firstStart = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.showForegroundNotification();
        }
        // START_NOT_STICKY means the service is not recreated after being killed.
        return START_NOT_STICKY;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showForegroundNotification() {
        MyApplication.createForegroundChannel(this);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "ForegroundService");

        mBuilder.setOngoing(true)
                .setContentTitle(getString(R.string.stronglock_app_name))
                .setContentText(getString(R.string.stronglock_action_lock_screen))
                .setSmallIcon(R.drawable.ic_notification)
                .setSound(null)
                .setCategory(NotificationCompat.CATEGORY_SERVICE);
        // Uses the same channel and id 556677 as HelpHideThisAppService, so their notifications
        // share one slot.
        startForeground(556677, mBuilder.build());
    }

    @Override
    public void onDestroy() {
        try {
            if (this.usageView != null && this.windowManager != null) {
                // Errors during removal are ignored so that super.onDestroy still runs.
                this.windowManager.removeView(this.usageView);
            }
        } catch (Exception e) {

        }

        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
