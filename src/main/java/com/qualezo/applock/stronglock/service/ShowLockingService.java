/*
 * Runs a foreground service that draws a full-screen lock overlay above the locked app and keeps
 * it there until the user passes the check or leaves through one of its buttons. onCreate starts
 * the foreground notification on Android O and later, measures the orientation and calls
 * setupOverlay. setupOverlay adds the root view to the WindowManager, then binds listeners in a
 * callback posted to that view. Each onStartCommand schedules the fingerprint guide, and the
 * unlock view reports password, forgot-password, ads and gift events back through the listener
 * methods. A correct password calls unlockApp; the exit paths call stopSelf, and onDestroy resets
 * the view, broadcasts "finish_now" and removes the overlay.
 */
package com.qualezo.applock.stronglock.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.applock.stronglock.view.myview.ButtonBackLayout;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.UnlockView;

import unnamed.AppLockHelper;
import unnamed.AdsHelper;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.Logger;
import unnamed.FingerprintChecker;
import unnamed.FingerprintShowRunnable;
import unnamed.LoadAppIconTask;
import unnamed.AppLockPrefs;
import unnamed.LockingCallback;
import unnamed.LockingErrorReceiver;
import unnamed.SelfieCaptureRequest;
import unnamed.ServiceStartRunnable;
import unnamed.ThemeManager;
import unnamed.ViewUtils;
import unnamed.VisibilityCode;

/**
 * Serves as its own click listener and as every listener the unlock view needs, so password, ads
 * and gift callbacks all arrive on this one instance and share its fields.
 */
public class ShowLockingService extends Service implements
        View.OnClickListener,
        CheckAuthenUnlockListener, UnlockView.InflaterAdsListener, UnlockView.OnAdsCloseListener, UnlockView.OnGiftClickListener {
    protected View rootView;
    protected WindowManager windowManager;

    public UnlockView unlockView;
    private ButtonBackLayout backLayout;

    public FrameLayout adsCenter;
    private RelativeLayout adsContainer;

    protected View openAppLockButton;
    private View enableBackgroundButton;
    public View hideAppGuideButton;

    public Context context;
    private final String logTag = getClass().getSimpleName();

    /**
     * The orientation the current overlay was built for; onConfigurationChanged compares the new
     * configuration against it to decide whether to rebuild.
     */
    protected boolean portrait;
    /**
     * True only between onCreate and the first onStartCommand, so the notification started in
     * onCreate is not started again for that first command.
     */
    private boolean created = false;

    public BroadcastReceiver localReceiver;

    public ShowLockingService() {
        // Built in the constructor and unregistered from LocalBroadcastManager in onDestroy.
        localReceiver = new LockingErrorReceiver(this);
    }

    // Accessors used by the helper runnables and callbacks
    public static void showUnlockTip(ShowLockingService service, int visibility) {
        service.setUnlockVisibility(View.VISIBLE);
    }

    public static void performUnlock(ShowLockingService service) {
        service.unlockApp();
    }

    public static void stopLocking(ShowLockingService service) {
        service.stopSelf();
    }

    /**
     * Does nothing while unlockView is still null, that is before the posted bindViews has run.
     */
    private void setUnlockVisibility(int visibility) {
        if (unlockView != null) {
            unlockView.tipText.setVisibility(visibility);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.log("ShowLockingService - onCreate");

        context = this;
        created = true;

        // On O and later a service started with startForegroundService must call startForeground
        // promptly, so this runs before any view work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundNotification();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getScreenOrientation returns Configuration.ORIENTATION_PORTRAIT, whose value is 1, when
        // the display is taller than it is wide.
        portrait = getScreenOrientation() == 1;
        setupOverlay();
    }

    private void setupOverlay() {
        rootView = DetermineAppServices.getPopupView(this, portrait);

        // If the window cannot be added, the service stops and returns before bindViews is ever
        // scheduled.
        try {
            addOverlay();
        } catch (Exception e) {
            Log.d("applock", "displayOverdraw fail: " + e.getMessage(), e);
            stopSelf();
            return;
        }

        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Posting defers binding until the view has been attached; any exception while binding
        // also stops the service.
        rootView.post(() -> {
            try {
                bindViews();
            } catch (Exception e) {
                Logger.logException(e);
                stopSelf();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean newPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        // Rebuilds only when the orientation actually flips, for example portrait to landscape;
        // other configuration changes keep the existing overlay and its state.
        if (newPortrait != portrait) {
            portrait = newPortrait;
            removeOverlay();
            setupOverlay();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    private int getScreenOrientation() {
        try {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            // A 1080 by 1920 display gives x < y, so portrait; 1920 by 1080 gives landscape.
            if (point.x < point.y) return Configuration.ORIENTATION_PORTRAIT;
            else return Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception ignored) {

        }
        // Any failure while reading the display falls back to portrait.
        return Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The first command after onCreate only clears the flag; later commands to the running
        // service start the foreground notification again.
        if (created) {
            created = false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification();
            }
        }
        boolean readyFinger = isLockRequired();
        // readyFinger is computed now, but the fingerprint guide is applied 200 ms later, giving
        // the posted bindViews time to run.
        new Handler().postDelayed(new FingerprintShowRunnable(this, readyFinger), 200);
        // The 250 ms delay makes this hide run after the 200 ms fingerprint runnable, so the hide
        // request wins.
        if (intent.hasExtra("EXTRA_MUST_HIDE_FINGERPRINT") && intent.getBooleanExtra("EXTRA_MUST_HIDE_FINGERPRINT", false)) {
            new Handler().postDelayed(() -> {
                if (unlockView != null)
                    unlockView.setFingerGuideVisible(false);
            }, 250);
        }
        // The system does not recreate the service after killing it; a new start command is
        // needed.
        return START_NOT_STICKY;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        // The channel is created before the notification that names it is built.
        MyApplication.createForegroundChannel(this);
        Builder foregroundNotificationBuilder = new Builder(this, "ForegroundService");
        foregroundNotificationBuilder.setOngoing(true).setContentTitle(getString(R.string.stronglock_app_name))
                .setContentText(getString(R.string.stronglock_action_lock_screen))
                .setSmallIcon(R.drawable.ic_notification)
                .setSound(null)
                .setCategory(Notification.CATEGORY_SERVICE);

        startForeground(556677, foregroundNotificationBuilder.build());
    }

    private boolean isLockRequired() {
        // Trace: if the locked package is the Settings app and the stored timestamp is 400 ms old,
        // 400 < 1000 gives false; at 1500 ms the check falls through.
        if (AppLockPrefs.getInstance(getApplicationContext()).lockPackageName.equals("com.android.settings")) {
            long lastTime = AppLockPrefs.getInstance(getApplicationContext()).prefs.getLong("com.google.android.packageinstaller");
            boolean fromDialogHelp = System.currentTimeMillis() - lastTime < 1000;
            if (fromDialogHelp) return false;
        }
        // Otherwise true only when the fingerprint state is READY and the theme settings enable
        // fingerprint use.
        return FingerprintChecker.checkFingerprintState(context) == VisibilityCode.READY
                && ThemeManager.getInstance().isUseFinger(context);
    }

    public final void sendErrorBroadcast(String error) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        Intent intent = new Intent("com.privatelock.app.locker.applock.action");
        intent.putExtra("errorMessage", error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public Drawable getAppIcon(String packageName) {
        Drawable appIcon;
        try {
            // Launcher packages take their icon from the launcher info; others ask PackageManager
            // for the application icon.
            if (AppUtils.isLauncherPackage(packageName)) {
                appIcon = AppUtils.getLauncherInfo(getPackageManager()).icon;
            } else {
                appIcon = getPackageManager().getApplicationIcon(packageName);
            }
            return appIcon;

        } catch (Exception e) {
            // Any failure, such as a package that is not installed, is logged and yields null.
            Logger.log("getIconLauncherOfApp error: " + e.getMessage());
            return null;
        }
    }

    protected void bindViews() {
        // Guards against binding when no overlay view was obtained.
        if (rootView == null) {
            stopSelf();
            return;
        }
        unlockView = rootView.findViewById(R.id.stronglock_uv_popup_unlock_app);
        backLayout = rootView.findViewById(R.id.stronglock_view_root);
        // Back is handled in order: first clear the hide-my-app flag, then close the ads panel,
        // and only when neither applied send the user to the home screen.
        backLayout.setBackButtonListener(() -> {
            boolean hideMyAppShowing = AppLockPrefs.getInstance(context).prefs.getBoolean("stronglock_key_hide_my_app_showing", false);
            if (hideMyAppShowing) {
                AppLockPrefs.getInstance(getApplicationContext()).setHideMyAppShowing(false);
                return;
            }

            boolean adsHided = hideAdsIfVisible();
            if (!adsHided) {
                try {
                    // An ACTION_MAIN intent with CATEGORY_HOME opens the launcher; NEW_TASK is
                    // required because a service has no task of its own.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.d(logTag, " KeyEvent.ACTION_UP ERROR: " + e.getMessage());
                }
            }
        });

        adsContainer = rootView.findViewById(R.id.stronglock_layout_ads_container_popup_unlock);
        adsContainer.setOnClickListener(this);
        adsContainer.setVisibility(View.GONE);
        adsCenter = rootView.findViewById(R.id.stronglock_ads_center);
        openAppLockButton = rootView.findViewById(R.id.stronglock_btn_open_my_app_lock);
        // The background-permission button is shown only when the device supports it and
        // auto-start has not yet been recorded as enabled.
        if (BackgroundServicePermission.isSupported() && !AppLockPrefs.getInstance(getApplicationContext()).isAutoStartBkg()) {
            enableBackgroundButton = rootView.findViewById(R.id.stronglock_btn_enable_backgroud_service);
            enableBackgroundButton.setVisibility(View.VISIBLE);
            enableBackgroundButton.setOnClickListener(this);
        } else {
            AppLockHelper.setVisibility(View.GONE, enableBackgroundButton);
        }

        hideAppGuideButton = rootView.findViewById(R.id.stronglock_btn_guide_hide_app);
        // The hide-app guide button shows only while the app icon is recorded as hidden.
        boolean visible = AppLockPrefs.getInstance(getApplicationContext()).prefs.getBoolean("KEY_APP_ICON_IS_HIDED", false);
        hideAppGuideButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        hideAppGuideButton.setOnClickListener(this);

        unlockView.setTextBtnForgotPass(String.format("%s?", getString(R.string.stronglock_forgot_password)));
        unlockView.setOnPasswordCheckListener(this);
        unlockView.setOnAdsCloseListener(this);
        unlockView.setOnGiftClickListener(this);
        unlockView.setInflaterAdsListener(this);
        unlockView.setOnSelfieCaptureRequest(new SelfieCaptureRequest(this));

        boolean readyFinger = isLockRequired();
        if (unlockView != null) {
            unlockView.setFingerGuideVisible(readyFinger);
        }
        openAppLockButton.setOnClickListener(this);

        if (unlockView != null) {
            // The icon is cleared first so the previous package's icon never shows while
            // LoadAppIconTask loads the new one.
            unlockView.setIconAppLocked(null);
            new LoadAppIconTask(this, unlockView).execute(AppLockPrefs.getInstance(getApplicationContext()).lockPackageName);
        }
        // The tip starts hidden; showUnlockTip makes it visible later.
        setUnlockVisibility(View.GONE);

        // After the banner request, ServiceStartRunnable is posted 300 ms later.
        new Handler().post(() -> {
            try {
                AdsHelper.loadBanner(unlockView.adContainer, new LockingCallback(this));
            } catch (Exception ignored) {

            }
            new Handler().postDelayed(new ServiceStartRunnable(this), 300);
        });
    }

    private boolean hideAdsIfVisible() {
        // Uses INVISIBLE and returns true, so a back press that closes the ads panel is consumed
        // there.
        if (adsContainer != null && adsContainer.getVisibility() == View.VISIBLE) {
            adsContainer.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    private void unlockApp() {
        // Records the unlock both in prefs and through AppUtils for the locked package before the
        // overlay goes away.
        AppLockPrefs.getInstance(getApplicationContext()).setCurrentAppUnlocked(true);
        AppUtils.markAppUnlocked(AppLockPrefs.getInstance(getApplicationContext()).lockPackageName);

        // When the reshow flag is set, a successful unlock clears the hidden-icon flag and shows
        // the launcher icon again.
        boolean needReshow = AppLockPrefs.getInstance(getApplicationContext()).prefs.getBoolean("stronglock_key_reshow_applock_in_launcher_device", false);
        if (needReshow) {
            AppLockPrefs.getInstance(getApplicationContext()).prefs.putBoolean("KEY_APP_ICON_IS_HIDED", false);
            AppUtils.setLauncherIconVisible(this, true);
        }

        hideAppGuideButton.setVisibility(View.GONE);
        stopSelf();
    }

    private void removeOverlay() {
        try {
            // removeView throws when the view is not attached; the exception is swallowed so a
            // second removal, or one after a failed add, does nothing.
            if (rootView != null && windowManager != null) windowManager.removeView(rootView);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        Logger.log("ShowLockingService - onDestroy");

        // Each destroy clears the reshow flag.
        AppLockPrefs.getInstance(getApplicationContext()).setReshowAppLockInLauncher(false);
        // Receivers listening on the action learn that the lock screen finished.
        sendErrorBroadcast("finish_now");

        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);

        // Clears the icon, input and both failure counters on the unlock view before the overlay
        // is removed.
        if (unlockView != null) {
            unlockView.setIconAppLocked(null);
            unlockView.setIndicatorVisible(false);
            unlockView.showFingerView();
            unlockView.clearInput();
            unlockView.wrongPasswordCount = 0;
            unlockView.failCount = 0;
            adsContainer.setVisibility(View.GONE);
        }

        removeOverlay();

        super.onDestroy();
    }

    protected void addOverlay() {
        if (rootView == null) {
            stopSelf();
            return;
        }
        int type;
        // TYPE_APPLICATION_OVERLAY is the overlay window type from O on; TYPE_PHONE is used below
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // FLAG_NOT_FOCUSABLE is not set, so the full-screen window can take focus and key input,
        // including the back key.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(rootView, params);
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that AppLockHelper reports as a double click.
        if (AppLockHelper.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.stronglock_btn_guide_hide_app: {
                Intent intent = new Intent(this, HelpHideThisAppService.class);
                ContextCompat.startForegroundService(this, intent);
                break;
            }

            // NEW_TASK with CLEAR_TASK starts BootActivity in a fresh task.
            case R.id.stronglock_btn_open_my_app_lock: {
                try {
                    Intent intent = new Intent(this, BootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);

                } catch (Exception e) {
                    AppUtils.showToast(getString(R.string.stronglock_please_try_again));
                }
                // The service stops even if the activity failed to start and a toast was shown.
                stopSelfDelayed();
                break;
            }

            case R.id.stronglock_layout_ads_container_popup_unlock:
                hideAdsIfVisible();
                break;

            case R.id.stronglock_btn_enable_backgroud_service:
                // The button is hidden whether or not settings opened; auto-start is recorded and
                // the service stops only when openSettings reports success.
                boolean intoMenu = BackgroundServicePermission.openSettings(this);
                enableBackgroundButton.setVisibility(View.GONE);

                if (intoMenu) {
                    AppLockPrefs.getInstance(getApplicationContext()).setAutoStartBkg(true);
                    stopSelfDelayed();
                    return;
                }
                break;

            default:
                break;
        }
    }

    private void stopSelfDelayed() {
        // Stops 500 ms later rather than at once, then resets the previous locked app to an empty
        // string.
        new Handler().postDelayed(() -> {
            stopSelf();
            AppLockPrefs.getInstance(getApplicationContext()).setPreviousAppLocked("");
        }, 500);
    }

    @Override
    public final void onCheckPassedWith(String password) {
        // TextUtils.equals also handles null on either side, so a null input only matches a null
        // stored password.
        if (TextUtils.equals(password, ThemeManager.getInstance().getUnlockPassword(context)))
            unlockApp();
        else {
            AppUtils.showToastResource(R.string.stronglock_please_try_again);
        }
    }

    @Override
    public final void onFingerAuthSuccess() {
        // Only logs; it neither unlocks nor stops the service.
        Logger.logInfo(logTag + " - onAuthenSuccess");
    }

    @Override
    public final void onCheckFailedWith(String error) {
        // A null or empty error falls back to the generic retry message, followed by a 100 ms
        // vibration and a delayed layout refresh.
        AppUtils.showToast(TextUtils.isEmpty(error) ? getString(R.string.stronglock_please_try_again) : error);
        ViewUtils.vibrate2(context, 100L);
        unlockView.refreshLayoutDelayed();
    }

    @Override
    public final void onGiftClicked() {
        // The gift button opens the ads panel, which back or a tap on the panel closes again.
        adsContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onCheckPassed() {
        // Opens the password-reset activity flagged as launched from this service, then stops the
        // overlay after the usual delay.
        Intent intent = new Intent(this, LossPassByQuestionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
        startActivity(intent);

        stopSelfDelayed();
    }
}
