/*
 * Main hub screen: after binding its views, it schedules bottom-ad setup, an ad load and a short
 * countdown, and routes its buttons to the app list, the photo and video vaults, the theme list
 * and settings. Back press goes through a rate prompt or an exit dialog that borrows the ad view.
 * A theme-change result restarts DetermineAppServices unless AppUtils says to skip it. On every
 * resume it resets the unlock state and shows the background-service button only while that
 * permission is required and auto-start is not yet recorded. Static accessors read or write the
 * private fields from outside the instance.
 */
package com.qualezo.applock.stronglock.view.vault;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import unnamed.AdLoadTask;
import unnamed.HomeAdCountdownTimer;
import unnamed.BottomAdRunnable;
import unnamed.FinishWhenIdleRunnable;
import unnamed.ThemeSwitchListener;
import unnamed.FinishOnClickListener;
import unnamed.CancelOnClickListener;
import unnamed.RateAppPrefs;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.AppLockPrefs;

public class HomeActivity extends MyBasicActivity {

  /**
   * Request code matched in onActivityResult to tell a return from LookListActivity apart from
   * other results.
   */
  public static final int REQUEST_CHANGE_THEME = 173;

  @BindView(R.id.stronglock_view_banner_ads_bottom)
  public FrameLayout adsBottom;

  @BindView(R.id.stronglock_progressbar)
  public ProgressBar mProgressBar;

  @BindView(R.id.stronglock_btn_enable_backgroud_service)
  ImageButton btnEnableBkgService;

  /**
   * Pair used by onBackPressed to post exitRunnable 100 ms after a rate dialog appears.
   */
  private Handler exitHandler = new Handler();
  private Runnable exitRunnable = new FinishWhenIdleRunnable(this);

  /**
   * Set through setAdView; while it is still null, the exit dialog shows an empty ad container.
   */
  private AdView adView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);

    // Posted, not run inline, so it runs only after onCreate and the current message have
    // finished.
    new Handler().post(new BottomAdRunnable(this));

    new Handler().postDelayed(new AdLoadTask(this), 50);

    // The previous countdown is cancelled before countDownTimer is replaced, so a timer that may
    // still be running is not simply dropped.
    new Handler().postDelayed(() -> {
      cancelCountDown();
      countDownTimer = new HomeAdCountdownTimer(this, 3L, 100L).start();
    }, 100);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // As on the StartActivity home: the unlock that opened or resumed this screen counts once, so
    // the next return or launch asks for the password again.
    AppUtils.resetState();
    // Visible only when both hold: the permission is required and auto-start is not set; for
    // example, required but already set gives GONE.
    btnEnableBkgService.setVisibility(BackgroundServicePermission.isRequired()
        && !AppLockPrefs.getInstance(getApplicationContext()).isAutoStartBkg()
        ? View.VISIBLE
        : View.GONE);
  }

  @OnClick
  public void enableBackgroundService() {
    // The button is hidden and auto-start recorded right after the request, so the onResume check
    // keeps it hidden from then on.
    BackgroundServicePermission.request(this);
    btnEnableBkgService.setVisibility(View.GONE);
    AppLockPrefs.getInstance(getApplicationContext()).setAutoStartBkg(true);
  }

  @Override
  public void onBackPressed() {
    boolean isAdShown = AppUtils.isAdShown(this);

    // Ask for a rating only when no ad was shown; a shown rate dialog replaces the exit dialog
    boolean isRateShown = !isAdShown && RateAppPrefs
        .checkAndShowRate(this, 1, "feedback@mail.example",
            getString(R.string.stronglock_app_name));

    if (isRateShown) {
      // Finishes 100 ms later through exitRunnable instead of showing the exit dialog.
      exitHandler.postDelayed(exitRunnable, 100);
      return;
    }

    // Leave at once when the user asked not to see the exit dialog again
    if (AppLockPrefs.getInstance(getApplicationContext()).isNeverShowRate()) {
      finish();
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.stronglock_msg_exit_app);

    // Inflated with no parent, so the dialog supplies the layout parameters.
    View view = getLayoutInflater().inflate(R.layout.dlg_exit, null);

    // Move the ad view into the dialog
    LinearLayout llAdsContainer = view.findViewById(R.id.stronglock_ll_ads_container_exit);
    llAdsContainer.removeAllViews();
    if (adView != null) {
      // A view can have only one parent, so the ad is detached from the banner or an earlier
      // dialog first; addView throws IllegalStateException otherwise.
      if (adView.getParent() != null) {
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
      llAdsContainer.addView(adView);
    }

    CheckBox cbNeverShow = view.findViewById(R.id.stronglock_cb_never_show_again);
    cbNeverShow.setOnCheckedChangeListener(new ThemeSwitchListener(this));

    builder.setView(view);
    builder.setPositiveButton(R.string.stronglock_msg_yes, new FinishOnClickListener(this));
    builder.setNegativeButton(R.string.stronglock_msg_no, new CancelOnClickListener(this));
    builder.show();
  }

  @OnClick
  public void allApps() {
    launchActivity(LockAppVaultActivity.class);
  }

  @OnClick
  public void privatePhoto() {
    launchActivity(ProtectPhotoActivity.class);
  }

  @OnClick
  public void privateVideo() {
    launchActivity(ProtectVideoActivity.class);
  }

  @OnClick
  public void changeThemes() {
    startActivityForResult(new Intent(this, LookListActivity.class), REQUEST_CHANGE_THEME);
  }

  @OnClick
  public void settings() {
    launchActivity(ConfigActivity.class);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CHANGE_THEME:
        // Skipped when AppUtils reports so; otherwise popup views are reset before the service is
        // started again, and ContextCompat uses startForegroundService on API 26 and above and
        // startService below.
        if (!AppUtils.shouldSkipServiceRestart()) {
          // Re-call service
          DetermineAppServices.resetPopupViews();
          ContextCompat.startForegroundService(getContext(),
              new Intent(getContext(), DetermineAppServices.class));
        }
        break;
      default:
        // Any other request code goes to the base class.
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  // Static helpers for the screen's callbacks

  public static Handler setExitHandler(HomeActivity activity, Handler handler) {
    activity.exitHandler = null;
    return null;
  }

  /**
   * Stores the ad view that the exit dialog later moves into its container, and returns it.
   */
  public static AdView setAdView(HomeActivity activity, AdView adView) {
    activity.adView = adView;
    return adView;
  }

  public static Runnable setExitRunnable(HomeActivity activity, Runnable runnable) {
    activity.exitRunnable = null;
    return null;
  }

  public static CountDownTimer getCountDownTimer(HomeActivity activity) {
    return activity.countDownTimer;
  }

  public static Runnable getExitRunnable(HomeActivity activity) {
    return activity.exitRunnable;
  }

  public static Handler getExitHandler(HomeActivity activity) {
    return activity.exitHandler;
  }

  public static MyApplication getMyApplication(HomeActivity activity) {
    return MyApplication.getInstance();
  }

  /**
   * Opens ConfigActivity only when the intent's "action" extra equals OPEN_NAVIGATION_SCREEN;
   * calling equals on the literal makes a missing extra (null) simply false.
   */
  public static void openSettingsIfRequested(HomeActivity activity) {
    if ("OPEN_NAVIGATION_SCREEN".equals(activity.getIntent().getStringExtra("action"))) {
      activity.launchActivity(ConfigActivity.class);
    }
  }

  public static boolean isProVersion(HomeActivity activity) {
    return false;
  }

  /**
   * Whether the countdown goes on through an interstitial. No ad is ever loaded, so never.
   */
  public final boolean isAdsEnabled() {
    return false;
  }

}
