/*
 * Lock screen shown when the app itself returns to the foreground, built around an UnlockView
 * whose password, fingerprint, ad and gift events come back to this activity. onCreate may set
 * FLAG_SECURE, then wires the listeners and queues two ad-loading runnables. onResume and onPause
 * bracket fingerprint listening: resume stops ShowLockingService, marks the activity resumed and
 * starts finger auth, and pause reverses both. Password and fingerprint success store
 * KEY_APP_IS_UNLOCKED as true. A gift click shows a loaded interstitial or starts a load under a
 * timer, and the static accessors let helper classes reach the timer and ad fields.
 */
package com.qualezo.applock.stronglock.view.unlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.Constants;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.UnlockView;
import com.utility.UtilsLib;

import unnamed.AnimationRes;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.Logger;
import unnamed.FingerprintChecker;
import unnamed.InterstitialAdTimer;
import unnamed.LoadAdRunnable;
import unnamed.LoadPromotionAdRunnable;
import unnamed.DismissClickListener;
import unnamed.AppLockPrefs;
import unnamed.SelfieCaptureRequest;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.VisibilityCode;
import unnamed.ViewUtils;

public class UnlockOnResumeActivity extends AppCompatActivity
        implements CheckAuthenUnlockListener,
        UnlockView.InflaterAdsListener,
        UnlockView.OnGiftClickListener {
    private final String tag = getClass().getSimpleName();
    private Animation shakeAnimation;
    private CountDownTimer adLoadTimer;
    /**
     * True only between onResume and onPause; onFingerAuthSuccess uses it to navigate only while
     * the screen is in the foreground.
     */
    private boolean resumed;

    public InterstitialAd interstitialAd;
    public AppLockPrefs appSettings;
    public UnlockView unlockView;
    public ImageButton enableBackgroundButton;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        Logger.log(tag);

        // Set before setContentView so the window is secure from its first frame; screenshots and
        // non-secure displays get no content.
        if (AppUtils.isSecureScreenEnabled() || AppUtils.isSecureScreenRequired())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(getLayoutId());
        appSettings = AppSettings.getInstance().prefs;

        // getLayoutId and getUnlockView are public and overridable, so a subclass can supply
        // another layout, as long as it holds a matching UnlockView.
        this.unlockView = this.getUnlockView();
        this.unlockView.setIconAppLocked(ContextCompat.getDrawable(this, R.drawable.ic_lock_default));
        this.unlockView.setOnPasswordCheckListener(this);
        this.unlockView.setInflaterAdsListener(this);
        this.unlockView.setOnGiftClickListener(this);
        this.unlockView.setOnSelfieCaptureRequest(new SelfieCaptureRequest(this));
        // The promotion button and tip text start invisible but keep their layout space.
        this.unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
        this.unlockView.tipText.setVisibility(View.INVISIBLE);
        // The ad load is delayed 50 ms and the promotion load is posted to the next loop pass, so
        // both run after onCreate returns.
        new Handler().postDelayed(new LoadAdRunnable(this), 50);
        new Handler().post(new LoadPromotionAdRunnable(this));
        AppUtils.setupActivity((Activity) this);
        this.enableBackgroundButton = findViewById(R.id.stronglock_btn_enable_backgroud_service);
        // Hidden at start; onResume decides whether to reveal it.
        enableBackgroundButton.setVisibility(View.GONE);
        enableBackgroundButton.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource loaded later goes through the
        // wrapped context.
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    /**
     * The public (View) signature fits an android:onClick binding from the layout.
     */
    public void OnClickForgotPassword(View v) {
        v.startAnimation(AnimationRes.fadeAnimation);
        openActivity(LossPassByQuestionActivity.class);
    }

    private void openActivity(final Class<? extends Activity> aClass) {
        startActivity(new Intent(UnlockOnResumeActivity.this, aClass));
    }

    @Override()
    protected void onResume() {
        super.onResume();
        // The lock service is stopped while this screen is in front.
        if (UtilsLib.isServiceRunning(this, ShowLockingService.class))
            stopService(new Intent(this, ShowLockingService.class));
        this.resumed = true;
        // Started on every resume when possible and stopped in onPause, so the sensor is used only
        // while visible.
        if (FingerprintChecker.checkFingerprintState(UnlockOnResumeActivity.this) == VisibilityCode.READY
                && ThemeManager.getInstance().isUseFinger(this))
            this.unlockView.startFingerAuth();
        // For example: permission required, service running, auto-start off gives a visible
        // button. Nothing here hides it again once shown.
        if (BackgroundServicePermission.isRequired()
                && (!DetermineAppServices.isServiceRunning(this)
                || !AppLockPrefs.getInstance(getApplicationContext()).isAutoStartBkg()))
            enableBackgroundButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
        // The null check guards a pause when the view lookup found nothing.
        if (this.unlockView != null) {
            this.unlockView.stopFingerAuth();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending ad timer so it cannot fire after the activity is gone.
        cancelAdLoadTimer();
    }

    @Override
    public void onCheckPassedWith(String password) {
        // Success stores the unlocked flag and closes, which shows whatever was beneath this
        // screen.
        ThemePrefs.getInstance(this).putBoolean("KEY_APP_IS_UNLOCKED", true);
        finish();
    }

    @Override
    public void onCheckPassed() {
        // This callback leads to the same recovery screen as the forgot-password button.
        openActivity(LossPassByQuestionActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so back cannot dismiss
        // the lock.
        moveTaskToBack(true);
    }

    @Override
    public final void onCheckFailedWith(String msg) {
        // A null or empty message falls back to the generic "try again" string.
        AppUtils.showToast(TextUtils.isEmpty(msg) ? (CharSequence) getString(R.string.stronglock_please_try_again)
                : (CharSequence) msg);
        ViewUtils.vibrate2(this, 100L);
        // The toast and vibration have already run; an exception while finding or animating the
        // active view is ignored.
        try {
            View view = unlockView.getActiveUnlockView();
            // Loaded on first failure and reused afterwards.
            if (shakeAnimation == null)
                this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            view.startAnimation(this.shakeAnimation);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFingerAuthSuccess() {
        Logger.log(tag);
        if (this.resumed) {
            // The destination is HomeActivity when setup is complete, otherwise StartActivity.
            // NEW_TASK together with CLEAR_TASK replaces the existing task, this screen included.
            Class aClass = AppUtils.isSetupCompleted()
                    ? HomeActivity.class
                    : StartActivity.class;
            Intent intent = new Intent(this, aClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Stored whether or not navigation happened, so a success while paused still marks the app
        // unlocked.
        ThemePrefs.getInstance(this).putBoolean("KEY_APP_IS_UNLOCKED", true);
    }

    public int getLayoutId() {
        return R.layout.activity_unlock_onresume;
    }

    public UnlockView getUnlockView() {
        return this.findViewById(R.id.stronglock_view_unlock_app);
    }

    //ads
    @Override
    public final void onGiftClicked() {
        // There are three outcomes. A loaded ad is shown; without network only a toast appears;
        // otherwise a load is started behind a loading indicator.
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
        else if (!AppUtils.isNetworkAvailable((Context) this)) {
            AppUtils.showToastRes(R.string.stronglock_msg_please_check_internet_connect);
        } else {
            // Any earlier timer is cancelled first, so at most one runs.
            cancelAdLoadTimer();
            if (interstitialAd != null) {
                AppUtils.showLoading(this);
                interstitialAd.loadAd(Constants.adRequest);

                // 5000 ms in total with 1000 ms ticks, which gives at most five ticks before
                // onFinish.
                adLoadTimer = new InterstitialAdTimer(this, 5000, 1000);
                adLoadTimer.start();
            }
        }
    }

    /**
     * These static accessors expose the fields to the helper classes that receive this activity.
     */
    public static CountDownTimer getAdLoadTimer(UnlockOnResumeActivity activity) {
        return activity.adLoadTimer;
    }

    public static InterstitialAd getInterstitialAd(UnlockOnResumeActivity activity) {
        return activity.interstitialAd;
    }

    public static InterstitialAd setInterstitialAd(UnlockOnResumeActivity activity, InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void cancelAdLoadTimer() {
        if (adLoadTimer != null) {
            adLoadTimer.cancel();
            // Clearing the field makes repeat calls harmless and lets onGiftClicked start fresh.
            adLoadTimer = null;
        }
    }
}
