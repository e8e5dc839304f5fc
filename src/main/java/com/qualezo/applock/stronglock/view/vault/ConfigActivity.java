/*
 * Settings screen in which each row is a ButterKnife-bound NavigationItem with a switch or a text
 * line. onResume rebuilds every row from AppLockPrefs, ThemePrefs, ThemeManager and the
 * device-admin state, and it hides rows that do not apply. Click handlers mostly read the switch's
 * current state, store the inverse, and set the switch again. Toggles that need permissions go
 * through PermissionRequest, with consumer objects that receive this activity. Confirmation
 * dialogs are kept in the inherited dialog field. onActivityResult handles the password-screen
 * return, which restarts DetermineAppServices, and the device-admin return, which marks
 * prevent-uninstall on.
 */
package com.qualezo.applock.stronglock.view.vault;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.applock.stronglock.view.myview.ChangeSecurityMailDialog;
import com.qualezo.applock.stronglock.view.myview.navigate.NavigationItem;

import io.reactivex.functions.Predicate;

import unnamed.AdsHelper;
import unnamed.AppLockHelper;
import unnamed.AppUtils;
import unnamed.BackClickListener2;
import unnamed.DefaultCountryConsumer;
import unnamed.DeviceAdminManager;
import unnamed.DisableApplockListener;
import unnamed.DismissDialogListener4;
import unnamed.EnableAfterDialogListener;
import unnamed.DisableFingerprintListener;
import unnamed.IncomingCallPermissionConsumer;
import unnamed.IntruderSelfiePermissionConsumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.KeepApplockEnabledListener;
import unnamed.CountryCodeConsumer;
import unnamed.LocaleConfig;
import unnamed.AppLockPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.OpenSettingsListener;
import unnamed.PermissionRequest;
import unnamed.ProVersion;
import unnamed.ResetDialogListener;
import io.reactivex.Observable;
import unnamed.StringUtils;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.TimeoutDialogFragment;
import unnamed.Logger;
import unnamed.VisibilityCode;
import unnamed.FingerprintChecker;

public class ConfigActivity extends MyBasicActivity implements ChangeSecurityMailDialog.ChangeSecurityMailListener {

    @BindView(R.id.stronglock_main_toolBar)
    Toolbar mToolbar;

    @BindView(R.id.stronglock_item_show_system_app)
    NavigationItem itemShowSystemApps;

    @BindView(R.id.stronglock_item_pattern_view)
    NavigationItem itemVisiblePattern;

    /**
     * Bound to the change-password row; onResume puts the restore email in its second text line,
     * and a click opens LookListActivity.
     */
    @BindView(R.id.stronglock_item_change_password)
    NavigationItem itemChangeEmail;
    @BindView(R.id.stronglock_layout_i_get_more_string)
    NavigationItem itemGetProVersion;

    @BindView(R.id.stronglock_item_enable_applock)
    public NavigationItem itemEnableApplock;

    @BindView(R.id.stronglock_item_ask_lock_newapp)
    NavigationItem itemAskLockNewApp;

    @BindView(R.id.stronglock_item_prevent_uninstall)
    NavigationItem itemPreventUninstall;

    /**
     * Bound to the secure-mail row; onResume always hides it.
     */
    @BindView(R.id.stronglock_item_change_secure_mail)
    NavigationItem itemHideMyself;

    @BindView(R.id.stronglock_item_intruder_manager)
    NavigationItem itemIntruderManager;

    @BindView(R.id.stronglock_item_intruder_selfie)
    public NavigationItem itemIntruderSelfie;

    @BindView(R.id.stronglock_item_use_finger_print)
    public NavigationItem itemUseFingerPrint;

    @BindView(R.id.stronglock_item_commingccall)
    public NavigationItem itemLockIncomingCall;

    @BindView(R.id.stronglock_tvVersion)
    TextView tvVersion;

    @BindView(R.id.stronglock_item_rate)
    NavigationItem itemRate;

    @BindView(R.id.stronglock_adsBottom)
    FrameLayout adsBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new BackClickListener2(this));
        itemRate.setText2(getString(R.string.stronglock_dialog_rate_title3));
        // The banner loads into the bottom frame once per creation.
        AdsHelper.loadBanner(adsBottom);
    }

    /**
     * The intruder-manager row follows the selfie setting, which defaults to false. It runs on
     * every resume and after selfie capture is turned off.
     */
    public void updateIntruderManagerVisibility() {
        boolean isEnable =
                ThemePrefs.getInstance(getContext())
                        .getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false);
        Logger.log("isEnable: " + isEnable);
        if (isEnable)
            itemIntruderManager.setVisibility(View.VISIBLE);
        else
            itemIntruderManager.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The pro-version row is hidden on every resume.
        itemGetProVersion.setVisibility(View.GONE);

        // Despite the variable name, this holds the restore email shown in the change-password
        // row.
        String password = ThemeManager.getInstance().getRestoreEmail(this);


        // The show-system-apps flag is forced to false and its row hidden on each resume, so
        // handleShowHideSystemApp changes last only until the next resume.
        AppLockPrefs.getInstance(getApplicationContext()).setFlag("KEY_SHOW_SYSTEM_APP", false);
        itemShowSystemApps.setVisibility(View.GONE);


        itemChangeEmail.setText2(password);
        itemEnableApplock.setChecked(AppLockPrefs.getInstance(getApplicationContext()).isLockEnabled());

        itemAskLockNewApp.setChecked(AppLockPrefs.getInstance(getApplicationContext()).isAskLockingNewInstalledApp());

        itemUseFingerPrint.setChecked(ThemeManager.getInstance().isUseFinger(this));

        itemLockIncomingCall.setChecked(AppLockPrefs.getInstance(getApplicationContext()).isAppInCommingCall());

        itemIntruderSelfie.setChecked(ThemePrefs.getInstance(this).getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false));

        itemHideMyself.setVisibility(View.GONE);
        itemPreventUninstall.setVisibility(View.GONE);

        updateIntruderManagerVisibility();

        itemPreventUninstall.setVisibility(View.GONE);
        // After the GONE calls above, the prevent-uninstall row becomes visible only while setup
        // is not completed.
        if (AppUtils.isSetupCompleted()) {
            AppUtils.isSetupCompleted();
        } else {
            itemPreventUninstall.setVisibility(View.VISIBLE);
        }
        // Admin status is read fresh each time and pushed into both AppUtils and the switch, so a
        // change made in system settings shows here.
        boolean admin = DeviceAdminManager.getInstance().isAdminActive2(getContext());
        AppUtils.setPreventUninstallEnabled(admin);
        setPreventUninstallChecked(admin);


        // A stored "use finger" choice is cleared when the device is no longer READY. For example,
        // pref true and state not READY but not UNAVAILABLE gives a pref of false and a visible,
        // unchecked row.
        if (FingerprintChecker.checkFingerprintState(this) != VisibilityCode.READY
                && ThemeManager.getInstance().isUseFinger(this)) {
            this.itemUseFingerPrint.setChecked(false);
            ThemeManager.getInstance().setUseFinger(this, false);
        }

        // Only UNAVAILABLE hides the row; other states show it with the pref as just corrected.
        if (FingerprintChecker.checkFingerprintState(this) == VisibilityCode.UNAVAILABLE)
            this.itemUseFingerPrint.setVisibility(View.GONE);
        else {
            this.itemUseFingerPrint.setVisibility(View.VISIBLE);
            this.itemUseFingerPrint.setChecked(ThemeManager.getInstance().isUseFinger(this));
        }


        ThemeManager.getInstance();
        // The pattern-visibility row appears only for theme 0.
        if (ThemePrefs.getInstance(this).getCurrentTheme() == 0)
            this.itemVisiblePattern.setVisibility(View.VISIBLE);
        else
            this.itemVisiblePattern.setVisibility(View.GONE);

        ThemeManager.getInstance();
        // The pattern-visible switch defaults to on when nothing is stored.
        this.itemVisiblePattern.setChecked(ThemePrefs.getInstance(this)
                .getBoolean("stronglock_key_pattern_visible_on_drawing", true));

        // The version label joins a string resource with fixed version text.
        tvVersion.setText(StringUtils.concat(new String[]{getString(R.string.stronglock_mgs_version_app), "1.7.0"}));
    }

    @OnClick(R.id.stronglock_item_intruder_manager)
    public void handleClickIntruderManager() {
        launchActivity(IntrudeMgrActivity.class);
    }

    @OnClick(R.id.stronglock_layout_i_get_more_string)
    public void getProversion() {
        AppLockHelper.openInStore(this, ProVersion.PACKAGE_NAME);
    }


    @OnClick(R.id.stronglock_item_ask_lock_newapp)
    public void handleSwitchAskingLockNewApp() {
        // The stored value becomes the inverse of the switch, and the switch is then set from the
        // stored pref, so the UI mirrors what was saved.
        boolean state = this.itemAskLockNewApp.navSwitch.isChecked();
        AppLockPrefs.getInstance(getApplicationContext()).setAskLockingNewInstalledApp(!state);

        this.itemAskLockNewApp.setChecked(AppLockPrefs.getInstance(getApplicationContext()).isAskLockingNewInstalledApp());
    }

    @OnClick(R.id.stronglock_item_use_finger_print)
    public void handleClickFinger() {
        // The requested state is the inverse of the switch. Turning off stores false at once;
        // turning on stores true only when READY, otherwise a dialog decides. The switch is set to
        // the requested state on every path, even while the dialog is open.
        boolean enable = !this.itemUseFingerPrint.navSwitch.isChecked();
        if (!enable)
            ThemeManager.getInstance().setUseFinger(this, false);
        else {
            if (FingerprintChecker.checkFingerprintState(this) == VisibilityCode.READY)
                ThemeManager.getInstance().setUseFinger(this, true);
            else {
                // Any earlier dialog is dismissed so only one is tracked in this.dialog.
                dismissDialog();
                this.dialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.stronglock_action_use_finger_print))
                        .setMessage(getString(R.string.stronglock_msg_at_least_one_fingerprint))
                        .setPositiveButton(getString(R.string.stronglock_action_ok),
                                new EnableAfterDialogListener(this))
                        .setNegativeButton(getString(R.string.stronglock_action_cancel),
                                new DisableFingerprintListener(this))
                        .setCancelable(false)
                        .show();
            }
        }
        this.itemUseFingerPrint.setChecked(enable);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.stronglock_item_commingccall)
    public void lockInCommingCall() {
        boolean incommingcall = AppLockPrefs.getInstance(getApplicationContext()).isAppInCommingCall();
        // Turning on needs READ_PHONE_STATE. The consumer gets the activity and the current false
        // value, and a request error is only logged. Turning off writes the pref directly, without
        // any permission.
        if (!incommingcall) {
            new PermissionRequest((Activity) getContext())
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new IncomingCallPermissionConsumer(this, incommingcall),
                            e -> Logger.log(e.getMessage()));
        } else {
            AppLockPrefs.getInstance(getApplicationContext()).setAppInCommingCall(!incommingcall);
            itemLockIncomingCall.setChecked(AppLockPrefs.getInstance(getApplicationContext()).isAppInCommingCall());
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.stronglock_item_language)
    public void handleChangeLanguage() {
        // concat reads the device country first, then the fallback. Empty values are filtered out,
        // first takes the earliest remaining code, and "US" is used when neither gives one. Work
        // runs on the io scheduler and results arrive on the main thread. Errors go to
        // DefaultCountryConsumer.
        Observable.concat(AppUtils.deviceCountry(getContext()), Observable.just(LocaleConfig.fallbackCountry))
                .filter((Predicate<String>) s -> !TextUtils.isEmpty(s))
                .first("US")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountryCodeConsumer(this), new DefaultCountryConsumer(this));
    }

    @OnClick(R.id.stronglock_item_change_password)
    public void changePassword() {
        // Request code 173 is checked in onActivityResult when this screen returns.
        startActivityForResult(new Intent(this, LookListActivity.class),
                173);
    }

    @OnClick(R.id.stronglock_item_change_secure_mail)
    public void changeSecurityMail() {
        // The dialog opens with the current restore email; onMailChanged stores the new one and
        // updates the row.
        ChangeSecurityMailDialog dialog = ChangeSecurityMailDialog.newInstance(ThemeManager.getInstance().getRestoreEmail(this));
        AppLockHelper.showDialog(this, dialog, "ChangeSecurityMailDialog");
    }

    @Override
    public void onMailChanged(String email) {
        ThemeManager.getInstance().setRestoreEmail(this, email);
        itemChangeEmail.setText2(email);
    }

    @OnClick(R.id.stronglock_item_pattern_view)
    public void visiblePattern() {
        // The switch is flipped first, then its new state is read back and stored.
        this.itemVisiblePattern.setChecked(!this.itemVisiblePattern.navSwitch.isChecked());
        boolean on = this.itemVisiblePattern.navSwitch.isChecked();
        ThemeManager.getInstance().setPatternVisibleOnDrawing(this, on);
    }

    @OnClick(R.id.stronglock_item_show_system_app)
    public void handleShowHideSystemApp() {
        boolean enable = itemShowSystemApps.navSwitch.isChecked();

        this.itemShowSystemApps.setChecked(!enable);
        AppLockPrefs.getInstance(getApplicationContext()).setFlag("KEY_SHOW_SYSTEM_APP", !enable);
    }

    @OnClick(R.id.stronglock_item_timeout)
    public void handleSetAutoLockTimeOut() {
        TimeoutDialogFragment.newInstance()
                .show(getSupportFragmentManager(), "AutoLockTimeOutChooserDialogFragment");
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.stronglock_item_intruder_selfie)
    public void handleClickIntruderSelfie() {
        // An unchecked switch starts a storage and camera permission request, and the consumer
        // receives true as the state to enable. A checked switch turns capture off directly,
        // unchecks the row and hides the intruder manager.
        boolean enabled = this.itemIntruderSelfie.navSwitch.isChecked();
        if (!enabled) {
            new PermissionRequest((Activity) getContext())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new IntruderSelfiePermissionConsumer(this, true),
                            e -> Logger.log(e.getMessage()));
        } else {
            ThemePrefs.getInstance(getContext()).putBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false);
            this.itemIntruderSelfie.setChecked(false);
            updateIntruderManagerVisibility();
        }
    }

    @OnClick(R.id.stronglock_item_prevent_uninstall)
    public void handleClickPreventUninstall() {
        // Without toggle ability, the outcome depends on state. Locking on with usage access shows
        // a message dialog with a reset listener. Locking on without usage access asks to open
        // settings. Locking off only shows a toast.
        if (AppUtils.canTogglePreventUninstall())
            togglePreventUninstall();
        else {
            if (AppLockPrefs.getInstance(getApplicationContext()).isLockEnabled()) {
                if (AppUtils.hasUsageAccess()) {
                    AppUtils.showMessageDialog(this, R.string.stronglock_prevent_uninstall_request_lock_settings, new ResetDialogListener(this));
                } else
                    AppUtils.dialogBuilder(getContext()).setTitle(getContext().getString(R.string.stronglock_title_notice))
                            .setMessage(getContext().getString(R.string.stronglock_msg_confirm_enable_use_access_data))
                            .setPositiveButton(R.string.stronglock_action_allow, new OpenSettingsListener(this))
                            .setNegativeButton(R.string.stronglock_action_cancel, DismissDialogListener4.DISMISS_LISTENER)
                            .setCancelable(false)
                            .show();
            } else
                AppUtils.showToastRes(R.string.stronglock_please_enable_applock_for_use_this_func);
        }
    }

    @OnClick(R.id.stronglock_item_enable_applock)
    public void handleSwitchEnableApplock() {
        // The requested state is the inverse of the switch, and the switch shows it at once.
        // Enabling writes the pref directly. Disabling only opens a non-cancelable warning and
        // leaves the pref to the Disable or Keep listeners.
        boolean enabled = !itemEnableApplock.navSwitch.isChecked();

        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        this.itemEnableApplock.setChecked(enabled);
        String msg = this.getString(R.string.stronglock_msg_disable_app_lock_2);
        if (enabled)
            AppLockPrefs.getInstance(getApplicationContext()).setLockEnabled(enabled);
        else {
            this.dialog = new AlertDialog.Builder(this)
                    .setTitle(this.getString(R.string.stronglock_title_warning))
                    .setMessage(msg)

                    .setNegativeButton(
                            this.getString(R.string.stronglock_action_disable),
                            new DisableApplockListener(this))
                    .setPositiveButton(
                            this.getString(R.string.stronglock_action_keep_it),
                            new KeepApplockEnabledListener(this))
                    .setCancelable(false)
                    .show();
        }
    }


    @OnClick(R.id.stronglock_item_rate)
    public void rateApp() {
        AppUtils.rateApp(this);
    }


    /**
     * A static helper that cancels whatever dialog it is given.
     */
    public static final void cancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }

    @OnClick(R.id.stronglock_item_share)
    public void shareApp() {
        AppUtils.shareApp(this);
    }

    @OnClick(R.id.stronglock_item_report_bug)
    public void report() {
        // The subject joins the report label, the app name and a fixed version text.
        AppUtils.sendEmail(this, "support@apps.example",
                getString(R.string.stronglock_report_problem_for) + " " + getString(R.string.stronglock_app_name_en) + " v1.7.0");
    }

    @OnClick(R.id.stronglock_more_app)
    public void moreApp() {
        AppUtils.moreApps(this);
    }

    public void togglePreventUninstall() {
        // The action depends on the current admin state: an active admin is removed; otherwise the
        // device-admin dialog is shown.
        if (DeviceAdminManager.getInstance().isAdminActive2(getContext()))
            disablePreventUninstall();
        else
            showDeviceAdminDialog();
    }

    public void disablePreventUninstall() {
        // The admin is removed first, then the AppUtils flag and the switch are cleared to match.
        DeviceAdminManager.getInstance().removeAdmin(getContext());
        AppUtils.setPreventUninstallEnabled(false);
        setPreventUninstallChecked(false);
    }

    private void setPreventUninstallChecked(boolean enabled) {
        this.itemPreventUninstall.setChecked(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 173 is handled whatever the resultCode. Unless AppUtils says to skip it, popup
        // views are reset and DetermineAppServices is started as a foreground service. Code 100
        // counts only with RESULT_OK; anything else goes to the superclass.
        if (requestCode == 173) {
            if (!AppUtils.shouldSkipServiceRestart()) {
                DetermineAppServices.resetPopupViews();
                ContextCompat.startForegroundService(getContext(),
                        new Intent(getContext(), DetermineAppServices.class));
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            AppUtils.setPreventUninstallEnabled(true);
            itemPreventUninstall.setChecked(true);
        } else super.onActivityResult(requestCode, resultCode, data);
    }
}
