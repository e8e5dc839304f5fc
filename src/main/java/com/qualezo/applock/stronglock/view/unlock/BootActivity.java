/*
 * Launch screen that either redirects or guards the app behind a password or fingerprint. onCreate
 * sends the user to SplashActivity when the splash-shown key is absent, and to InjectLockActivity
 * when setup is unfinished. Otherwise it prepares the unlock view, a one-second splash overlay,
 * cached app loading and the lock service, which may first need overlay permission. A correct
 * password or fingerprint sets KEY_APP_IS_UNLOCKED and opens the home activity. The gift button
 * shows an interstitial ad, or loads one under a five-second countdown, and static accessors let
 * outside code reach private fields.
 */
package com.qualezo.applock.stronglock.view.unlock;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.google.android.gms.ads.InterstitialAd;
import com.linchaolong.android.floatingpermissioncompat.FloatingPermissionCompat;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.Constants;
import com.qualezo.applock.stronglock.dataadapter.sqlitedb.DbListener;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.locking.SplashActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.UnlockView;
import com.qualezo.stronglock.looks.myview.UnlockView.InflaterAdsListener;
import com.qualezo.stronglock.looks.myview.UnlockView.OnGiftClickListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdsHelper;
import unnamed.AnimationRes;
import unnamed.AppCache;
import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.BootAdLoadCallback;
import unnamed.BootAdRunnable;
import unnamed.BootCountDownTimer;
import unnamed.BootInitRunnable;
import unnamed.BootLaunchRunnable;
import unnamed.BootPromotionClickListener;
import unnamed.DbCreateTask;
import unnamed.Logger;
import unnamed.FingerAuthEvent;
import unnamed.InstalledAppsListener;
import unnamed.InstalledAppsLoader;
import unnamed.LoadAppsTask;
import unnamed.LoadTimeoutTimer;
import unnamed.LockedAppsFilterListener;
import unnamed.NoOpClickListener2;
import unnamed.SelfieCaptureRequest;
import unnamed.ThemePrefs;
import unnamed.ViewUtils;

public class BootActivity extends MyBasicActivity implements CheckAuthenUnlockListener, InflaterAdsListener, OnGiftClickListener {
    private UnlockView unlockView;
    private Animation shakeAnimation;
    /**
     * Overlay shown for one second on a fresh start, and also returned by getLoadingView.
     */
    private View splashView;
    /**
     * Hidden in onCreate; onResume shows it when a background permission is required and the
     * service is not running or auto-start is off.
     */
    public ImageButton enableBackgroundButton;
    /**
     * True while an overlay permission request is pending, so onResume knows to retry starting the
     * lock service.
     */
    private boolean awaitingPermission;
    /**
     * Stays null until setInterstitialAd stores an ad; until then a gift click stops after the
     * network check.
     */
    private InterstitialAd interstitialAd;

    /**
     * The ad-loading countdown. stopCountDownTimer cancels and clears it before a new one starts
     * and on destroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * True between onResume and onStop; a fingerprint success only navigates while it is true.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot);

        // Runs on AsyncTask's default serial executor, while the cache load below uses the thread
        // pool, so the two can run at the same time.
        new DbCreateTask(this).execute();

        // True only when the activity is restored from saved state; in that case the splash
        // overlay is skipped.
        isInForeground = savedInstanceState != null;

        AppCache appCache = AppCache.getInstance(this);
        Log.d("AppDbHelper", "runGetCacheAppsTask start");
        new LoadAppsTask(appCache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        MyApplication.getInstance().isAppAlive = false;

        // Only the key's presence is tested; its stored value is not read.
        boolean currentShown = AppSettings.getInstance().prefs.store.contains("stronglock_key_splash_screen_shown");
        if (!currentShown) {
            // Turning off the transition lets the redirect happen without animation before this
            // activity finishes.
            overridePendingTransition(0, 0);
            launchActivity(SplashActivity.class);
            finish();
        } else if (!AppUtils.isAppSetupFinished()) {
            overridePendingTransition(0, 0);
            launchActivity(InjectLockActivity.class);
            finish();
        } else {
            AppLockPrefs.getInstance(getApplicationContext()).setMoreAppsLink("");

            // When the lock app is removed, the three settings below are switched off.
            if (AppUtils.isLockAppRemoved()) {
                AppLockPrefs.getInstance(getApplicationContext()).setAskLockingNewInstalledApp(false);
                AppLockPrefs.getInstance(getApplicationContext()).setAppInCommingCall(false);
                AppLockPrefs.getInstance(getApplicationContext()).setLockEnabled(false);
            }

            unlockView = findViewById(R.id.stronglock_view_unlock_app);
            splashView = findViewById(R.id.stronglock_splash_view);

            if (!isInForeground) {
                // Giving the overlay a click listener makes it take taps, so the views beneath it
                // are not touched while it shows. BootLaunchRunnable is posted to run one second
                // later.
                splashView.setOnClickListener(NoOpClickListener2.INSTANCE);
                splashView.setVisibility(View.VISIBLE);
                splashView.postDelayed(new BootLaunchRunnable(this), TimeUnit.SECONDS.toMillis(1));
            }

            MyApplication application = MyApplication.getInstance();
            // The loader is created once per application and reused on later launches.
            if (application.adHelper == null) {
                application.adHelper = new InstalledAppsLoader(application, new InstalledAppsListener(application));
            }

            // Waits up to 10 s for the cached app list, or uses it right away when present
            InstalledAppsLoader adHelper = application.adHelper;
            if (adHelper.callback != null) {
                AppCache cache = AppCache.getInstance(adHelper.context);
                DbListener<List<AppInfo>> filterListener = new LockedAppsFilterListener(adHelper);
                long currentTimeMillis = System.currentTimeMillis();
                // The timer gets a 10000 ms limit, a 200 ms interval and the current time. It is
                // stored on the cache and started only when appInfoList is still null.
                cache.timeoutTimer = new LoadTimeoutTimer(cache, 10000, 200, currentTimeMillis, filterListener);
                if (cache.appInfoList == null) {
                    cache.timeoutTimer.start();
                } else {
                    // With the list already cached, the filter listener runs at once on this
                    // thread and the stored timer is never started.
                    filterListener.onDbResult(cache.appInfoList);
                }
            }

            unlockView.setIconAppLocked(ContextCompat.getDrawable(this, R.drawable.ic_lock_default));
            unlockView.setOnPasswordCheckListener(this);
            unlockView.setInflaterAdsListener(this);
            unlockView.setOnGiftClickListener(this);
            unlockView.setOnSelfieCaptureRequest(new SelfieCaptureRequest(this));

            // The promotion button and tip text become INVISIBLE and keep their layout space,
            // while the background-service button is GONE until onResume decides.
            unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
            unlockView.tipText.setVisibility(View.INVISIBLE);
            awaitingPermission = false;
            enableBackgroundButton = findViewById(R.id.stronglock_btn_enable_backgroud_service);
            enableBackgroundButton.setVisibility(View.GONE);
            enableBackgroundButton.setOnClickListener(new BootPromotionClickListener(this));

            // Posting to the main looper runs BootInitRunnable after onCreate returns instead of
            // inside it.
            new Handler().post(new BootInitRunnable(this));

            startLockServiceIfAllowed();
        }

        // Registration happens in every branch, including the redirects that finish at once;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing when the lock app is removed. If overlay permission is missing and
     * FloatingPermissionCompat supports requesting it, it asks and sets awaitingPermission. If
     * requesting is not supported, it starts the service without the permission.
     */
    private void startLockServiceIfAllowed() {
        if (AppUtils.isLockAppRemoved()) {
            return;
        }
        if (!AppUtils.isOverlayGranted(this) && FloatingPermissionCompat.get().isSupported()) {
            awaitingPermission = true;
            AppUtils.requestOverlayPermission(this);
            return;
        }
        DetermineAppServices.startLockService(this);
        awaitingPermission = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retried on every resume while a request is pending; if the permission is still missing,
        // it is requested again.
        if (awaitingPermission) {
            startLockServiceIfAllowed();
        }

        resumed = true;

        // Fingerprint listening runs only between onResume and onStop when isSecureModeActive is
        // true. The check listener is reattached before listening starts.
        if (isSecureModeActive()) {
            Logger.log("startAuthIfEnableFinger");
            unlockView.setOnPasswordCheckListener(this);
            unlockView.startFingerAuth();
        }

        if (BackgroundServicePermission.isRequired() &&
                (!DetermineAppServices.isServiceRunning(this)
                        || !AppLockPrefs.getInstance(getApplicationContext()).isAutoStartBkg())) {
            enableBackgroundButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        if (isSecureModeActive()) {
            Logger.log("stopAuthIfEnableFinger");
            unlockView.stopFingerAuth();
        }
    }

    @Override
    public final void onCheckPassed() {
        // OnClickForgotPassword opens the same screen after a fade animation.
        launchActivity(LossPassByQuestionActivity.class);
    }

    @Override
    public final void onCheckPassedWith(String password) {
        Logger.log("");
        ThemePrefs prefs = ThemePrefs.getInstance(this);
        prefs.putBoolean("KEY_APP_IS_UNLOCKED", true);
        String action = getIntent().getStringExtra("action");
        // Calling equals on the literal handles a missing extra, for which getStringExtra returns
        // null. With this action the action is passed on to the home activity and this one
        // finishes; otherwise launchActivityNewTask is used.
        if ("OPEN_NAVIGATION_SCREEN".equals(action)) {
            Intent intent = new Intent(this, getHomeActivityClass());
            intent.putExtra("action", action);
            startActivity(intent);
            finish();
        } else {
            launchActivityNewTask(getHomeActivityClass());
        }
    }

    @Override
    public final void onFingerAuthSuccess() {
        Logger.log("onAuthenSuccess");
        ThemePrefs prefs = ThemePrefs.getInstance(this);
        prefs.putBoolean("KEY_APP_IS_UNLOCKED", true);

        // A success while the activity is not resumed is still recorded in prefs but opens
        // nothing.
        if (resumed) {
            launchActivityNewTask(getHomeActivityClass());
        }
    }

    @Subscribe
    public void onModuleEvent(FingerAuthEvent event) {
        // Only FINGER_AUTH_SUCCESS is handled, and it goes through the same path as a direct
        // fingerprint success.
        if (event == FingerAuthEvent.FINGER_AUTH_SUCCESS) {
            onFingerAuthSuccess();
        }
    }

    @Override
    public final void onCheckFailedWith(String toastMessage) {
        // A null or empty message falls back to the try-again string before vibrate2 runs.
        AppUtils.showToast(TextUtils.isEmpty(toastMessage) ? getString(R.string.stronglock_please_try_again) : toastMessage);
        ViewUtils.vibrate2(this, 100);
        // The shake animation is loaded once and reused. Any exception while finding the view or
        // starting the animation is swallowed, so the toast and vibration still count as the
        // failure response.
        try {
            View bottomView = unlockView.getActiveUnlockView();
            if (shakeAnimation == null) {
                shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            }
            bottomView.startAnimation(shakeAnimation);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps the countdown from firing after the activity is destroyed.
        stopCountDownTimer();
    }

    public void OnClickForgotPassword(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        launchActivity(LossPassByQuestionActivity.class);
    }

    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void onGiftClicked() {
        // Shows a loaded ad, otherwise starts loading one with a 5 s timer
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (!AppUtils.isNetworkConnected(getContext())) {
            AppUtils.showToastRes(R.string.stronglock_msg_please_check_internet_connect);
            return;
        } else {
            // Any earlier countdown is cancelled first so two never run. With no ad object yet,
            // the click ends here without loading.
            stopCountDownTimer();
            if (interstitialAd == null) {
                return;
            }
            AppUtils.showAdLoading(getContext());
            interstitialAd.loadAd(Constants.adRequest);

            // Ticks every 1000 ms for up to 5000 ms; BootCountDownTimer gets this activity to act
            // on.
            countDownTimer = new BootCountDownTimer(this, 5000, 1000);
            countDownTimer.start();
        }
    }

    public static void initInterstitialAd(BootActivity activity) {
        // The ad load is started with a BootAdLoadCallback bound to this activity.
        AdsHelper.loadGiftInterstitial(activity, new BootAdLoadCallback(activity));
    }

    public static void startAdCountDown(BootActivity activity) {
        // new Handler() uses the calling thread's looper, so BootAdRunnable runs later rather than
        // inside the caller.
        new Handler().post(new BootAdRunnable(activity));
    }

    /**
     * These static accessors expose private fields to code that holds a BootActivity; this one
     * returns the splash overlay.
     */
    public static View getLoadingView(BootActivity activity) {
        return activity.splashView;
    }

    public static InterstitialAd getInterstitialAd(BootActivity activity) {
        return activity.interstitialAd;
    }

    public static CountDownTimer getAdCountDownTimer(BootActivity activity) {
        return activity.countDownTimer;
    }

    public static InterstitialAd setInterstitialAd(BootActivity activity, InterstitialAd ad) {
        // Stores the ad and returns the same reference as the value of the assignment.
        return activity.interstitialAd = ad;
    }

    public static UnlockView getAdsView(BootActivity activity) {
        return activity.unlockView;
    }
}
