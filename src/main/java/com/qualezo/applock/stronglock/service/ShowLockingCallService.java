/*
 * Turns ShowLockingService into the lock shown over an incoming call. Its overlay can appear above
 * the keyguard. The icon comes from AppUtils.loadAppInfo, falling back to the parent's lookup.
 * bindViews hides the open-app button, the promotion button and the ad container after the parent
 * binds them, and sets unlockView.keepHidden. onDestroy shows them again before the parent tears
 * down.
 */
package com.qualezo.applock.stronglock.service;

import static android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
import static android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
import static android.view.WindowManager.LayoutParams.MATCH_PARENT;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import unnamed.Logger;
import unnamed.AppUtils;

public class ShowLockingCallService extends ShowLockingService {
    private String tag = this.getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(tag + " - onCreate");
    }

    @Override
    public final void addOverlay() {
        // API 26 and later require TYPE_APPLICATION_OVERLAY, and earlier levels use
        // TYPE_SYSTEM_ERROR.
        int layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD let the lock appear over the lock screen
        // during a call. FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows
        // behind it.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(MATCH_PARENT, MATCH_PARENT,
                layoutParamsType, FLAG_NOT_TOUCH_MODAL | FLAG_SHOW_WHEN_LOCKED
                | FLAG_DISMISS_KEYGUARD | FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);

        // portrait comes from ShowLockingService and picks the fixed orientation.
        params.screenOrientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Translucent;

        windowManager.addView(rootView, params);
    }

    @Override
    public void onDestroy() {
        Logger.debug(tag + " - onDestroy");
        // The views bindViews hid are shown again before super.onDestroy.
        if (unlockView != null) {
            unlockView.keepHidden = false;
            unlockView.adContainer.setVisibility(View.VISIBLE);
            unlockView.setVisibilityPromotionAdsBtn(View.VISIBLE);
            openAppLockButton.setVisibility(View.VISIBLE);
        }
        super.onDestroy();
    }

    @Override
    public final Drawable getAppIcon(String packageName) {
        try {
            // packageName is not passed to loadAppInfo. On any exception the parent's lookup by
            // package name is used.
            return AppUtils.loadAppInfo(getPackageManager()).icon;
        } catch (Exception e) {
            Logger.log("getIconLauncherOfApp error: " + e.getMessage(), new Object[0]);
            return super.getAppIcon(packageName);
        }
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        // A failure here is logged, and any views not yet hidden stay visible.
        try {
            openAppLockButton.setVisibility(View.INVISIBLE);
            unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
            unlockView.keepHidden = true;
            unlockView.adContainer.setVisibility(View.INVISIBLE);
        } catch (Exception ignore) {
            Logger.logException(ignore);
        }
    }
}
