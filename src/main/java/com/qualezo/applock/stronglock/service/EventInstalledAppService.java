/*
 * Shows a full-width overlay window built from dlg_new_app_installed. onCreate posts its own
 * foreground notification on Android O and later and inflates the dialog. When overlay permission
 * allows, it adds a zero-size anchor view and the dialog through the WindowManager, then posts
 * LockAppPromptSetup to the dialog view. onStartCommand stores the app name and package from the
 * start intent in public fields, and onDestroy removes both windows.
 */
package com.qualezo.applock.stronglock.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

import unnamed.AdsHelper;
import unnamed.Logger;
import unnamed.LockAppPromptSetup;

/**
 * Service that shows an overlay dialog for a newly installed app
 * <p>
 */

public class EventInstalledAppService extends Service {
    /**
     * Filled from the APP_NAME and PACKGE_NAME extras on each start. getStringExtra gives null
     * when an extra is absent, and both stay empty if the intent is null.
     */
    public String appName = "", packageName = "";
    /**
     * Null until onCreate inflates it; onDestroy removes it from the window manager when it is
     * set.
     */
    public View dialogView;
    public Context appContext;
    private WindowManager windowManager;
    private View overlayAnchorView;

    /**
     * True between onCreate and the first onStartCommand, so that first start does not post the
     * notification twice. Each later start on O and later posts it again, since every
     * startForegroundService call needs a startForeground.
     */
    private boolean initialized = false;

    public EventInstalledAppService() {
        getClass().getSimpleName();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @SuppressLint({"InlinedApi", "InflateParams"})
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        initialized = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundNotification();
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayAnchorView = new View(this);


        try {
            // If inflation fails, the service stops itself and no window is added.
            dialogView = LayoutInflater.from(appContext).inflate(R.layout.dlg_new_app_installed, null);
        } catch (Exception e) {
            stopSelf();
            return;
        }


        // checkOverlayPermission also adds both windows, and it returns false only when permission
        // is missing from Android M on, after calling stopSelf. The posted LockAppPromptSetup runs
        // on the main thread once the view is attached.
        if (checkOverlayPermission()) {
            dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            dialogView.post(new LockAppPromptSetup(this));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (initialized)
            initialized = false;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundNotification();
        if (intent != null) {
            appName = intent.getStringExtra("APP_NAME");
            packageName = intent.getStringExtra("PACKGE_NAME");
        }
        Logger.debug("APP_INfo: " + appName + "|" + packageName);
        return Service.START_NOT_STICKY;
    }

    /**
     * Ongoing notification on the ForegroundService channel, which is created first; it is called
     * here only on Android O and later.
     */
    @RequiresApi
    private void startForegroundNotification() {
        MyApplication.createForegroundChannel(this);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "ForegroundService");
        notificationBuilder.setOngoing(true)
                .setContentTitle(getString(R.string.stronglock_app_name))
                .setContentText(getString(R.string.stronglock_action_lock_screen))
                .setSmallIcon(R.drawable.ic_notification)
                .setSound(null)
                .setCategory("service");
        Notification notification = notificationBuilder.build();
        startForeground(556677, notification);
    }

    /**
     * Resolves through appContext, so it needs onCreate to have run.
     */
    public String getStringById(int id) {
        return appContext.getString(id);
    }

    /**
     * Passes the given group to AdsHelper.loadAskLockBanner.
     */
    public static final void styleViewGroup(ViewGroup viewGroup) {
        AdsHelper.loadAskLockBanner(viewGroup);
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy ");
        // Each removal has its own try, so a view that was never added, which makes removeView
        // throw, does not stop the other from being removed.
        try {
            if (dialogView != null && windowManager != null)
                windowManager.removeView(dialogView);
        } catch (Exception e) {
        }
        try {
            if (overlayAnchorView != null && windowManager != null)
                windowManager.removeView(overlayAnchorView);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    /**
     * Any exception while adding views is logged, and the method still returns true.
     */
    private boolean checkOverlayPermission() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                boolean accessGranted = Settings.canDrawOverlays(appContext);
                if (!accessGranted) {
                    stopSelf();
                    return false;

                }
                addOverlayViews();

                return true;
            }
            addOverlayViews();

        } catch (Exception e) {
            Logger.debug("checkPermission " + e.getMessage());
        }
        return true;
    }

    private void addOverlayViews() {

        // Repeats the permission check, so a call without overlay permission from Android M on
        // adds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean accessGranted = Settings.canDrawOverlays(this);
            if (!accessGranted) {
                return;
            }
        }


        Logger.logMessage("");
        try {
            int layout_parames_type;
            // Android O and later only allow TYPE_APPLICATION_OVERLAY for app overlay windows;
            // earlier versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                layout_parames_type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            else
                layout_parames_type = WindowManager.LayoutParams.TYPE_PHONE;

            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            // The anchor is a 0 by 0 window that takes no focus and, being not touch modal, lets
            // touches outside it reach the windows behind.
            WindowManager.LayoutParams tinyAnchorViewParams = new WindowManager.LayoutParams(
                    0,
                    0,
                    layout_parames_type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            assert windowManager != null;



            if (overlayAnchorView != null) {

                windowManager.addView(overlayAnchorView, tinyAnchorViewParams);

            }


            int layout_parames_type2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                layout_parames_type2 = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            else
                layout_parames_type2 = WindowManager.LayoutParams.TYPE_PHONE;
            // With flags 0 the dialog window is focusable and touch modal, so it takes key input
            // and consumes all pointer events, even outside its bounds.
            WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    layout_parames_type2,
                    0,
                    PixelFormat.TRANSLUCENT);

            windowManager.addView(dialogView, dialogParams);


        } catch (Exception e) {
            Logger.logException(e);
        }

    }
}
