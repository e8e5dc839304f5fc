/*
 * Runs the navigation drawer's settings panel. initViews loads stored preferences, fingerprint
 * state, device-admin state and lite mode into the switch items and their visibility, and creates
 * a SettingsPresenter whose view points back here, so the show callbacks run on this class.
 * onViewClicked dispatches each item click by id: it flips preferences, requests runtime
 * permissions, opens dialogs or starts screens through the hosting StartActivity. The dialog field
 * is shared by the fingerprint and enable-lock flows, and the static helpers give listener classes
 * access to this view's state.
 */
package com.qualezo.applock.stronglock.view.myview.navigate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.MyBaseView;
import com.qualezo.applock.stronglock.view.system.HideMySelfGuideDialogFragment;
import com.qualezo.applock.stronglock.view.system.SettingsMvpView;

import io.reactivex.functions.Predicate;

import unnamed.AppLockEnabledRunnable;
import unnamed.AppLockHelper;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.ApplockEnableDialogListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;
import unnamed.DeviceAdminManager;
import unnamed.DisableApplockDialogListener;
import unnamed.DismissDialogListener3;
import unnamed.FingerprintChecker;
import unnamed.FingerprintDisableDialogListener;
import unnamed.FingerprintEnableDialogListener;
import unnamed.HideAppIconDismissCallback;
import unnamed.IntruderSelfieToggleConsumer;
import unnamed.NavIncomingCallPermissionConsumer;
import unnamed.LocaleDefaults;
import unnamed.AppLockPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NavRetryDialogListener;
import unnamed.NavStringConsumer;
import unnamed.NavUsRegionConsumer;
import unnamed.OpenChangeQuestionRunnable;
import unnamed.OpenPolicyRunnable;
import unnamed.PermissionRequest;
import unnamed.ProVersion;
import io.reactivex.Observable;
import unnamed.SettingsDataHolder;
import unnamed.SettingsPresenter;
import unnamed.StringUtils;
import unnamed.ThemePrefs;
import unnamed.TimeoutDialogFragment;
import unnamed.UsageSettingsDialogListener;
import unnamed.VisibilityCode;

public class MyNavigationView extends MyBaseView
        implements SettingsMvpView {

    /**
     * Filled from the AppSettings singleton in initViews; null until then, which setAppLockEnabled
     * relies on not being the case.
     */
    private AppLockPrefs appSettings;
    private SettingsDataHolder appLockManager;
    /**
     * Holds at most one alert dialog at a time; each flow dismisses one still showing before
     * building another.
     */
    private AlertDialog dialog;

    @BindView(R.id.stronglock_tv_version)
    TextView tvVersion;
    @BindView(R.id.stronglock_scrollView)
    ScrollView scrollView;

    @BindView(R.id.stronglock_item_enable_applock)
    public NavigationItem itemEnableApplock;
    @BindView(R.id.stronglock_item_use_finger_print)
    public NavigationItem itemUseFingerPrint;
    @BindView(R.id.stronglock_item_intruder_selfie)
    public NavigationItem itemIntruderSelfie;
    @BindView(R.id.stronglock_item_lock_incomming_call)
    public NavigationItem itemLockIncomingCall;
    @BindView(R.id.stronglock_item_hide_myself)
    NavigationItem itemHideMyself;
    @BindView(R.id.stronglock_item_show_system_apps)
    NavigationItem itemShowSystemApps;
    @BindView(R.id.stronglock_item_themes)
    NavigationItem itemThemes;
    @BindView(R.id.stronglock_item_auto_lock_time_out)
    NavigationItem itemAutoLockTimeOut;
    @BindView(R.id.stronglock_item_ask_locking_new_app)
    NavigationItem itemAskLockNewApp;
    @BindView(R.id.stronglock_item_change_pass)
    NavigationItem itemChangePass;
    @BindView(R.id.stronglock_item_change_question)
    NavigationItem itemChangeQuestion;
    @BindView(R.id.stronglock_item_ads)
    NavigationItem itemAds;
    @BindView(R.id.stronglock_item_visible_pattern)
    NavigationItem itemVisiblePattern;
    @BindView(R.id.stronglock_item_prevent_uninstall)
    NavigationItem itemPreventUninstall;
    @BindView(R.id.stronglock_item_get_pro_version)
    NavigationItem itemGetProVersion;
    @BindView(R.id.stronglock_item_rate)
    NavigationItem itemRate;
    @BindView(R.id.stronglock_item_more_app)
    NavigationItem itemMoreApp;
    @BindView(R.id.stronglock_item_share)
    NavigationItem itemShare;
    @BindView(R.id.stronglock_item_private_photo)
    NavigationItem itemPrivatePhoto;
    @BindView(R.id.stronglock_item_private_video)
    NavigationItem itemPrivateVideo;
    @BindView(R.id.stronglock_item_intruder_manager)
    NavigationItem itemIntruderManager;

    /**
     * Recreated on every initViews call, including each reload.
     */
    public SettingsPresenter presenter;

    public StartActivity activity;

    public MyNavigationView(Context context) {
        super(context);
    }

    public MyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_navigation;
    }

    @Override
    protected final void initViews() {
        // The host context must be a StartActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (StartActivity) getContext();
        scrollView.setVerticalScrollBarEnabled(false);
        presenter = new SettingsPresenter();
        presenter.view = this;
        appLockManager = new SettingsDataHolder(activity);
        presenter.dataHolder = appLockManager;
        appSettings = getSettings();
        itemEnableApplock.setChecked(appSettings.isLockEnabled());

        // 8 equals View.GONE, so in lite mode these four lock-related items are hidden together.
        AppLockHelper.setVisibility(AppUtils.isLiteMode() ? 8 : View.VISIBLE, itemAskLockNewApp, itemLockIncomingCall, itemEnableApplock, itemAutoLockTimeOut);
        itemAskLockNewApp.setChecked(appSettings.isAskLockingNewInstalledApp());
        itemUseFingerPrint.setChecked(StartActivity.getSettingsHelper().isUseFinger(activity));
        itemLockIncomingCall.setChecked(appSettings.isAppInCommingCall());
        // Passing false also hides the hide-myself item, so it only shows while the icon is marked
        // hidden.
        setHideMyself(AppLockPrefs.getInstance(activity.getApplicationContext())
                .getFlagWithDefault("KEY_APP_ICON_IS_HIDED", false));

        // The system-app flag is reset to false and its item hidden on every init, so that option
        // never carries over a reload.
        getSettings().setFlag("KEY_SHOW_SYSTEM_APP", false);
        itemShowSystemApps.setVisibility(View.GONE);
        itemIntruderSelfie.setChecked(ThemePrefs.getInstance(activity).getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false));
        itemPreventUninstall.setVisibility(View.GONE);
        itemPreventUninstall.setVisibility(View.VISIBLE);
        // The prevent-uninstall switch and the AppUtils flag both follow whether device admin is
        // active right now, not a stored value.
        boolean adminActive = DeviceAdminManager.getInstance().isAdminActive2(getContext());
        AppUtils.setPreventUninstallEnabled(adminActive);
        setPreventUninstallChecked(adminActive);
        refreshIntruderManager();
        if (AppUtils.isRated(getContext())) {
            itemRate.setVisibility(View.GONE);
        } else {
            itemRate.setVisibility(View.VISIBLE);
        }
        // Fingerprint unlock is switched off once the sensor is no longer ready
        if (FingerprintChecker.checkFingerprintState(activity) != VisibilityCode.READY
                && StartActivity.getSettingsHelper().isUseFinger(activity)) {
            itemUseFingerPrint.setChecked(false);
            StartActivity.getSettingsHelper().setUseFinger(activity, false);
        }

        // Only UNAVAILABLE hides the item; other non-ready states keep it visible, re-synced with
        // the preference the previous step may just have cleared.
        if (FingerprintChecker.checkFingerprintState(activity) == VisibilityCode.UNAVAILABLE) {
            itemUseFingerPrint.setVisibility(View.GONE);
        } else {
            itemUseFingerPrint.setVisibility(View.VISIBLE);
            itemUseFingerPrint.setChecked(StartActivity.getSettingsHelper().isUseFinger(activity));
        }

        StartActivity.getSettingsHelper();
        // The visible-pattern option shows only for current theme 0, yet its checked state is
        // loaded either way, defaulting to true.
        if (ThemePrefs.getInstance(activity).getCurrentTheme() == 0) {
            itemVisiblePattern.setVisibility(View.VISIBLE);
        } else {
            itemVisiblePattern.setVisibility(View.GONE);
        }

        StartActivity.getSettingsHelper();
        itemVisiblePattern.setChecked(ThemePrefs.getInstance(activity).getBoolean("stronglock_key_pattern_visible_on_drawing", true));

        itemGetProVersion.setVisibility(View.GONE);
        // The label is the localized version prefix joined with the version string.
        tvVersion.setText(StringUtils.join(new String[]{activity.getString(R.string.stronglock_mgs_version_app), "1.7.0"}));
    }

    /**
     * True checks the item; false unchecks and hides it. Nothing here sets it visible again.
     */
    public void setHideMyself(boolean z) {
        itemHideMyself.setChecked(z);
        if (!z) {
            itemHideMyself.setVisibility(View.GONE);
        }
    }

    public void setVisiblityItemAd(int visibility) {
        itemAds.setVisibility(visibility);
    }

    /**
     * The intruder manager entry is visible only while selfie capture on a wrong password is
     * enabled; call this after that preference changes.
     */
    public void refreshIntruderManager() {
        boolean isEnable = ThemePrefs.getInstance(getContext()).getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false);
        Logger.log("isEnable: " + isEnable);
        if (isEnable)
            itemIntruderManager.setVisibility(View.VISIBLE);
        else
            itemIntruderManager.setVisibility(View.GONE);
    }

    public final void setPreventUninstallChecked(boolean z) {
        itemPreventUninstall.setChecked(z);
    }

    /**
     * Most toggles read the switch's current state and store its inverse, so the switch still
     * shows the old value when this runs.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stronglock_item_intruder_manager:
                activity.launchActivity(IntrudeMgrActivity.class);
                break;
            case R.id.stronglock_item_change_pass:
                presenter.view.showChangePassword();
                break;
            case R.id.stronglock_item_private_photo:
                activity.startActivityDelayed(ProtectPhotoActivity.class);
                break;
            case R.id.stronglock_item_private_video:
                activity.startActivityDelayed(ProtectVideoActivity.class);
                break;
            case R.id.stronglock_item_change_question:
                presenter.view.showChangeQuestion();
                break;
            case R.id.stronglock_item_use_finger_print:
                // useFingerPrint is the requested state. Turning off stores false; turning on
                // stores true only when the sensor is READY, otherwise a non-cancelable dialog
                // says a fingerprint must be enrolled and its buttons decide. The switch shows the
                // requested state in all three cases.
                boolean useFingerPrint = !itemUseFingerPrint.navSwitch.isChecked();
                if (!useFingerPrint) {
                    StartActivity.getSettingsHelper().setUseFinger(activity, false);
                } else if (FingerprintChecker.checkFingerprintState(activity) == VisibilityCode.READY) {
                    StartActivity.getSettingsHelper().setUseFinger(activity, true);
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.stronglock_action_use_finger_print))
                            .setMessage(activity.getString(R.string.stronglock_msg_at_least_one_fingerprint))
                            .setPositiveButton(activity.getString(R.string.stronglock_action_ok), new FingerprintEnableDialogListener(this))
                            .setNegativeButton(activity.getString(R.string.stronglock_action_cancel), new FingerprintDisableDialogListener(this))
                            .setCancelable(false)
                            .show();
                }
                itemUseFingerPrint.setChecked(useFingerPrint);
                break;
            case R.id.stronglock_item_intruder_selfie:
                // Enabling needs storage and camera permissions, with the outcome passed to
                // IntruderSelfieToggleConsumer and a request error only logged; disabling needs no
                // permission and writes false directly.
                if (!itemIntruderSelfie.navSwitch.isChecked()) {
                    new PermissionRequest((Activity) getContext())
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new IntruderSelfieToggleConsumer(this, true), e -> Logger.log(e.getMessage()));
                    break;
                }
                ThemePrefs.getInstance(getContext()).putBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false);
                itemIntruderSelfie.setChecked(false);
                refreshIntruderManager();
                break;
            case R.id.stronglock_item_lock_incomming_call:
                // The current state comes from the stored preference, not the switch. Turning on
                // first asks for READ_PHONE_STATE; turning off writes directly, e.g. stored true
                // becomes false and the switch is then re-read from the preference.
                boolean useIncomingCall = AppSettings.getInstance().prefs.isAppInCommingCall();
                if (!useIncomingCall) {
                    new PermissionRequest((Activity) getContext()).request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new NavIncomingCallPermissionConsumer(this, useIncomingCall), e -> Logger.log(e.getMessage()));
                    break;
                }
                AppSettings.getInstance().prefs.setAppInCommingCall(!useIncomingCall);
                itemLockIncomingCall.setChecked(AppSettings.getInstance().prefs.isAppInCommingCall());
                break;
            case R.id.stronglock_item_enable_applock:
                // Both directions go through setAppLockEnabled, which decides whether the flag is
                // stored at once or after a warning.
                setAppLockEnabled(!itemEnableApplock.navSwitch.isChecked());
                break;
            case R.id.stronglock_item_hide_myself:
                // When the icon is already hidden, a click un-hides it: the flag is cleared, a
                // toast is shown and the launcher icon is restored. Hiding needs at least one
                // locked app and then goes through a guide dialog with HideAppIconDismissCallback
                // as its callback.
                boolean isHide = AppLockPrefs.getInstance(activity.getApplicationContext()).getFlagWithDefault("KEY_APP_ICON_IS_HIDED", false);
                if (isHide) { // show app icon
                    setHideMyself(false);
                    AppLockPrefs.getInstance(activity.getApplicationContext())
                            .setFlag("KEY_APP_ICON_IS_HIDED", false);
                    AppUtils.showToast(R.string.stronglock_app_icon_will_be_shown);
                    AppUtils.setAppIconVisible(activity, true);
                    return;
                }
                if (AppLockPrefs.getInstance(activity.getApplicationContext()).getLockedApps().size() == 0) {
                    AppUtils.showToast(R.string.stronglock_lock_at_least_1_app_to_enable_hide_my_self);
                    break;
                }
                HideMySelfGuideDialogFragment fragment = new HideMySelfGuideDialogFragment();
                fragment.callback = new HideAppIconDismissCallback(this);
                fragment.show(activity.getSupportFragmentManager(), "");
                break;
            case R.id.stronglock_item_show_system_apps:
                // Flips the stored flag and the switch together, then refreshes the fragments so
                // their lists follow the new setting.
                boolean isShowSystemApp = itemShowSystemApps.navSwitch.isChecked();
                itemShowSystemApps.setChecked(!isShowSystemApp);
                AppLockPrefs.getInstance(activity.getApplicationContext())
                        .setFlag("KEY_SHOW_SYSTEM_APP", !isShowSystemApp);
                activity.refreshFragments();
                break;
            case R.id.stronglock_item_themes:
                activity.postRefresh();
                break;
            case R.id.stronglock_item_auto_lock_time_out:
                TimeoutDialogFragment.newInstance().show(activity.getSupportFragmentManager(), "AutoLockTimeOutChooserDialogFragment");
                return;
            case R.id.stronglock_item_ask_locking_new_app:
                // The preference is written first and the switch set from the read-back, so switch
                // and preference agree.
                boolean flag = itemAskLockNewApp.navSwitch.isChecked();
                AppSettings.getInstance().prefs.setAskLockingNewInstalledApp(!flag);
                itemAskLockNewApp.setChecked(AppSettings.getInstance().prefs.isAskLockingNewInstalledApp());
                AppUtils.applyAskLockNewApp(getContext());
                break;
            case R.id.stronglock_item_visible_pattern:
                // The switch is toggled first, so visible already holds the new state when it is
                // saved.
                itemVisiblePattern.setChecked(!itemVisiblePattern.navSwitch.isChecked());
                boolean visible = itemVisiblePattern.navSwitch.isChecked();
                StartActivity.getSettingsHelper().setPatternVisibleOnDrawing(activity, visible);
                break;
            case R.id.stronglock_item_prevent_uninstall:
                // The enable path runs only while prevent-uninstall is off and not in lite mode:
                // it needs app lock enabled, then usage access (asked through a dialog), then a
                // confirmation dialog. Otherwise, including lite mode with it off, the click goes
                // to tryDisableAdmin.
                if (!AppUtils.isPreventUninstallEnabled() && !AppUtils.isLiteMode()) {
                    if (!AppSettings.getInstance().prefs.isLockEnabled()) {
                        AppUtils.showToast(R.string.stronglock_please_enable_applock_for_use_this_func);
                        break;
                    }
                    if (!AppUtils.hasUsageAccess()) {
                        AppUtils.dialogBuilder(getContext())
                                .setTitle(getContext().getString(R.string.stronglock_title_notice))
                                .setMessage(getContext().getString(R.string.stronglock_msg_confirm_enable_use_access_data))
                                .setPositiveButton(R.string.stronglock_action_allow, new UsageSettingsDialogListener(this))
                                .setNegativeButton(R.string.stronglock_action_cancel, DismissDialogListener3.dismissListener)
                                .setCancelable(false)
                                .show();
                        break;
                    } else {
                        AppUtils.showConfirmDialog(activity, R.string.stronglock_prevent_uninstall_request_lock_settings, new NavRetryDialogListener(this));
                        return;
                    }
                } else {
                    tryDisableAdmin();
                    break;
                }
            case R.id.stronglock_item_get_pro_version:
                AppLockHelper.openInStore(activity, ProVersion.packageName);
                break;
            case R.id.stronglock_item_rate:
                presenter.view.showRateApp();
                break;
            case R.id.stronglock_item_share:
                presenter.view.showShareApp();
                break;
            case R.id.stronglock_item_report:
                // The subject joins the report label, the English app name and the version.
                String subject = activity.getString(R.string.stronglock_report_problem_for) + " " + activity.getString(R.string.stronglock_app_name_en) + " v1.7.0";
                AppUtils.sendEmail(activity, "support@mail.example", subject);
                break;
            case R.id.stronglock_item_ads:
                activity.showGiftAd();
                break;
            case R.id.stronglock_item_privacy:
                presenter.view.showPrivacyPolicy();
                break;
            case R.id.stronglock_item_more_app:
                presenter.view.showMoreApps();
                break;

            case R.id.stronglock_item_language:
                // Emits the app's language followed by a fallback, drops empty strings and takes
                // the first left; if both are empty the result is "US". The lookup runs on the io
                // scheduler and the result or error is delivered on the main thread.
                Observable.concat(AppUtils.getLanguage(getContext()),
                        Observable.just(LocaleDefaults.fallback)).filter((Predicate<String>) language -> !TextUtils.isEmpty(language))
                        .first("US").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NavStringConsumer(this), new NavUsRegionConsumer(this));
                return;
        }
    }

    /**
     * Removes device admin, then clears the AppUtils flag and the switch so all three agree.
     */
    public final void disablePreventUninstall() {
        DeviceAdminManager.getInstance().removeAdmin(getContext());
        AppUtils.setPreventUninstallEnabled(false);
        setPreventUninstallChecked(false);
    }

    /**
     * With admin active, prevent-uninstall is turned off directly; otherwise the activity shows
     * its device-admin dialog instead.
     */
    public void tryDisableAdmin() {
        if (DeviceAdminManager.getInstance().isAdminActive2(getContext())) {
            disablePreventUninstall();
        } else {
            activity.showDeviceAdminDialog();
        }
    }

    public static AppLockPrefs getSettings() {
        return AppSettings.getInstance().prefs;
    }

    /**
     * Re-runs the whole setup, which also replaces the presenter and data holder.
     */
    public final void reload() {
        initViews();
    }

    /**
     * The switch takes the requested value at once. Enabling stores the flag, starts the lock
     * service and runs AppLockEnabledRunnable 200 ms later. Disabling stores nothing here: a
     * non-cancelable warning, with an extra line when the app icon is hidden, lets its listeners
     * handle either choice.
     */
    public final void setAppLockEnabled(boolean enabled) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        itemEnableApplock.setChecked(enabled);

        String fullMessage = activity.getString(R.string.stronglock_msg_disable_app_lock_2);

        if (enabled) {
            appSettings.setLockEnabled(enabled);
            DetermineAppServices.startLockService(activity);
            new Handler().postDelayed(new AppLockEnabledRunnable(this), 200);
        } else {
            if (AppLockPrefs.getInstance(activity.getApplicationContext()).isFlagSet("KEY_APP_ICON_IS_HIDED")) {
                fullMessage += "\n" + activity.getString(R.string.stronglock_confirm_disable_applock_hide_myself);
            }
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.stronglock_title_warning))
                    .setMessage(fullMessage)
                    .setNegativeButton(activity.getString(R.string.stronglock_action_disable), new DisableApplockDialogListener(this))
                    .setPositiveButton(activity.getString(R.string.stronglock_action_keep_it), new ApplockEnableDialogListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public final void showChangePassword() {
        activity.postRefresh();
    }

    /**
     * Opening the change-question screen is deferred by 100 ms on a Handler of the calling thread.
     */
    @Override
    public final void showChangeQuestion() {
        new Handler().postDelayed(new OpenChangeQuestionRunnable(activity), 100);
    }

    @Override
    public final void showRateApp() {
        AppUtils.rateApp(activity);
    }

    @Override
    public final void showShareApp() {
        AppUtils.shareApp(activity);
    }

    /**
     * The privacy policy screen gets the same 100 ms deferral.
     */
    @Override
    public final void showPrivacyPolicy() {
        new Handler().postDelayed(new OpenPolicyRunnable(activity), 100);
    }

    @Override
    public final void showMoreApps() {
        AppUtils.openMoreApps(activity);
    }

    public static final void cancelDialog(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }

    /**
     * Static accessors let separate listener and runnable classes reach the activity and the
     * hide-myself item.
     */
    public static StartActivity getActivity(MyNavigationView instance) {
        return instance.activity;
    }

    /**
     * Unlike setHideMyself, this only changes the checked state and never hides the item.
     */
    public static void setHideMyselfChecked(MyNavigationView instance, boolean checked) {
        instance.itemHideMyself.setChecked(checked);
    }
}
