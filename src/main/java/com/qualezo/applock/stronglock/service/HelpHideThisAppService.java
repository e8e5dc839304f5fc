/*
 * Shows a full-screen overlay that walks the user through hiding the app. onCreate goes foreground
 * on API 26 and later, inflates the layout, adds it through WindowManager when overlay permission
 * allows, and posts HelpHideSetupRunnable with the service onto the view's queue. Each
 * onStartCommand sets the hide-my-app-showing flag in AppLockPrefs. Clicks either close the
 * service, move the pager to its second page and save the checkbox choice, or toggle the checkbox.
 * onDestroy removes the overlay. pager and disableHideText are not assigned in this class, so
 * other code must set them before onClick uses them.
 */
package com.qualezo.applock.stronglock.service;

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
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.myview.ButtonBackLayout;

import unnamed.HelpHideSetupRunnable;
import unnamed.Logger;
import unnamed.AppSettings;
import unnamed.AppLockPrefs;

public class HelpHideThisAppService extends Service implements View.OnClickListener, ButtonBackLayout.BackButtonListener {
    private String tag = this.getClass().getSimpleName();
    private WindowManager windowManager;
    /**
     * onCreate already posts the foreground notification, so the first onStartCommand skips it;
     * later starts post it again.
     */
    private boolean firstStart = false;
    private Context context;
    public View descView;
    public TextView titleView;
    public ViewPager pager;
    public TextView disableHideText;
    /**
     * Mirrors the checkbox tag, 1 meaning ticked, and is saved on the final OK.
     */
    private boolean disableChecked;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        firstStart = true;
        // A service started with startForegroundService must call startForeground soon, so this
        // happens first on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotification();
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        try {
            descView = LayoutInflater.from(context).inflate(R.layout.view_desc_hide_my_service, null);
        } catch (Exception e) {
            Logger.log("erorLL2 " + e.getMessage(), new Object[0]);
            // Returning here keeps descView from being used while null in the steps below.
            stopSelf();
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // stopSelf does not return, so the UI flags and the posted runnable below still
                // run on a view that was never added.
                if (!Settings.canDrawOverlays(context)) {
                    this.stopSelf();
                } else {
                    addOverlayView();
                }
            } else {
                addOverlayView();
            }
        } catch (Exception e) {
            Logger.log("checkPermission " + e.getMessage(), new Object[0]);
        }

        descView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | 4096);
        descView.post(new HelpHideSetupRunnable(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.firstStart) {
            this.firstStart = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.showForegroundNotification();
        }

        // Set true on every start; only the back icon clears it, and neither the back key nor OK
        // does.
        getManager().setHideMyAppShowing(true);
        // START_NOT_STICKY means the system does not recreate the service if it kills it.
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
        // Notification id 556677 is also used by HelpOnUsageAccessService.
        startForeground(556677, mBuilder.build());
    }

    public static AppLockPrefs getManager() {
        // Reads the prefs from the AppSettings singleton rather than from a Context.
        return AppSettings.getInstance().prefs;
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy ", new Object[0]);

        try {
            if (this.descView != null && this.windowManager != null) {
                // Errors are swallowed, for example when the view was never added because
                // permission was missing.
                this.windowManager.removeView(this.descView);
            }
        } catch (Exception e) {

        }

        super.onDestroy();
    }

    private void addOverlayView() {
        if (this.descView == null) {
            stopSelf();
        } else {
            int layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                    WindowManager.LayoutParams.TYPE_PHONE;
            // Both -1 values are MATCH_PARENT, so the overlay fills the screen.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1,
                    -1, layoutParamsType, 1024, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.CENTER;
            this.windowManager.addView(this.descView, params);
        }
    }

    @Override
    public final void onBackPressed() {
        // The back key stops the service without clearing the hide-my-app-showing flag.
        this.stopSelf();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stronglock_ic_back:
                getManager().setHideMyAppShowing(false);
                stopSelf();
                break;
            case R.id.stronglock_tv_ok:
                // OK on the first page only moves to page 1; on any later page it saves the choice
                // and closes.
                if (pager.getCurrentItem() == 0) {
                    pager.setCurrentItem(1, true);
                } else {
                    getManager().setReshowAppLockInLauncher(disableChecked);
                    stopSelf();
                }
                break;
            case R.id.stronglock_tv_disable_hide:
                // The tag must already hold an Integer; a null tag fails when it is unboxed.
                if ((int) disableHideText.getTag() == 0) {
                    disableChecked = true;
                    disableHideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_ticked, 0, 0, 0);
                    disableHideText.setTag(1);
                } else {
                    disableHideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_untick, 0, 0, 0);
                    disableHideText.setTag(0);
                    disableChecked = false;
                }
                break;
        }
    }

    public static Context getContext(HelpHideThisAppService helpHideThisAppService) {
        return helpHideThisAppService.context;
    }

    public static TextView getTitleView(HelpHideThisAppService helpHideThisAppService) {
        return helpHideThisAppService.titleView;
    }
}
