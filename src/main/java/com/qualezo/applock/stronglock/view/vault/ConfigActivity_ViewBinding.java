/*
 * Wires a ConfigActivity's settings screen to its layout: the constructor looks up each view by
 * resource id in the given root, stores it into the activity's fields, and attaches a click
 * listener to each clickable item, while unbind undoes all of it. Views that carry a listener are
 * also kept in this binder's own fields, so unbind can still detach the listeners after the
 * activity's fields are cleared. The constructor must run on the UI thread before the activity
 * reads any bound field. A second call to unbind throws. Lookups go through ButterKnife's Utils,
 * which fail at once when a required id is missing or a view has another type.
 */
package com.qualezo.applock.stronglock.view.vault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.navigate.NavigationItem;

import unnamed.ProVersionClickListener;
import unnamed.IntruderSelfieClickListener;
import unnamed.PreventUninstallClickListener;
import unnamed.RateAppClickListener;
import unnamed.ChangeLanguageClickListener;
import unnamed.ChangePasswordClickListener;
import unnamed.AutoLockTimeoutClickListener;
import unnamed.ShareAppClickListener;
import unnamed.ReportClickListener;
import unnamed.MoreAppClickListener;
import unnamed.IntruderManagerClickListener;
import unnamed.FingerClickListener;
import unnamed.VisiblePatternClickListener;
import unnamed.SecurityMailClickListener;
import unnamed.EnableApplockClickListener;
import unnamed.AskLockNewAppClickListener;
import unnamed.IncomingCallLockClickListener;
import unnamed.ShowHideSystemAppClickListener;
import butterknife.internal.Utils;

public class ConfigActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ConfigActivity target;

    /**
     * Views kept only so unbind can remove their click listeners; each is assigned once in the
     * constructor.
     */
    private View itemGetProVersionView;
    private View itemIntruderManagerView;
    private View itemUseFingerPrintView;
    private View itemVisiblePatternView;
    private View itemChangeEmailView;
    private View itemEnableApplockView;
    private View itemAskLockNewAppView;
    private View itemLockIncomingCallView;
    private View itemShowSystemAppsView;
    private View itemIntruderSelfieView;
    private View itemPreventUninstallView;
    private View itemRateView;
    /**
     * This field and the five after it have a listener but no matching activity field, so only
     * this binder holds those views.
     */
    private View languageView;
    private View changePassView;
    private View autoLockTimeOutView;
    private View shareView;
    private View reportView;
    private View moreAppView;

    @UiThread
    public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, when the id is absent from source, so a layout lacking any of these ids fails
        // here instead of later with a NullPointerException.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.stronglock_tool_bar, "field 'mToolbar'", Toolbar.class);
        target.adsBottom = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads_bottom, "field 'adsBottom'", FrameLayout.class);
        // One local is reused for every item that needs both a field and a listener: find it
        // untyped, cast it into the field, remember it here, then attach the listener.
        View view;
        // The description names both the field and the handler method, so a failure message covers
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.stronglock_item_get_pro_version, "field 'itemGetProVersion' and method 'getProversion'");
        target.itemGetProVersion = Utils.castView(view, R.id.stronglock_item_get_pro_version, "field 'itemGetProVersion'", NavigationItem.class);
        itemGetProVersionView = view;
        view.setOnClickListener(new ProVersionClickListener(this, target));
        // itemHideMyself gets no click listener, so it has no binder field and unbind only nulls
        // the activity's field.
        target.itemHideMyself = Utils.findRequiredViewAsType(source, R.id.stronglock_item_hide_myself, "field 'itemHideMyself'", NavigationItem.class);
        view = Utils.findRequiredView(source, R.id.stronglock_item_intruder_manager, "field 'itemIntruderManager' and method 'handleClickIntruderManager'");
        target.itemIntruderManager = Utils.castView(view, R.id.stronglock_item_intruder_manager, "field 'itemIntruderManager'", NavigationItem.class);
        itemIntruderManagerView = view;
        view.setOnClickListener(new IntruderManagerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_use_finger_print, "field 'itemUseFingerPrint' and method 'handleClickFinger'");
        target.itemUseFingerPrint = Utils.castView(view, R.id.stronglock_item_use_finger_print, "field 'itemUseFingerPrint'", NavigationItem.class);
        itemUseFingerPrintView = view;
        view.setOnClickListener(new FingerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_visible_pattern, "field 'itemVisiblePattern' and method 'visiblePattern'");
        target.itemVisiblePattern = Utils.castView(view, R.id.stronglock_item_visible_pattern, "field 'itemVisiblePattern'", NavigationItem.class);
        itemVisiblePatternView = view;
        view.setOnClickListener(new VisiblePatternClickListener(this, target));
        // tvVersion is likewise a plain typed lookup with no listener.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_version, "field 'tvVersion'", TextView.class);
        // Lookup is by the id stronglock_item_change_question; the field name itemChangeEmail
        // appears only in the error text.
        view = Utils.findRequiredView(source, R.id.stronglock_item_change_question, "field 'itemChangeEmail' and method 'changeSecurityMail'");
        target.itemChangeEmail = Utils.castView(view, R.id.stronglock_item_change_question, "field 'itemChangeEmail'", NavigationItem.class);
        itemChangeEmailView = view;
        view.setOnClickListener(new SecurityMailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_enable_applock, "field 'itemEnableApplock' and method 'handleSwitchEnableApplock'");
        target.itemEnableApplock = Utils.castView(view, R.id.stronglock_item_enable_applock, "field 'itemEnableApplock'", NavigationItem.class);
        itemEnableApplockView = view;
        view.setOnClickListener(new EnableApplockClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_ask_locking_new_app, "field 'itemAskLockNewApp' and method 'handleSwitchAskingLockNewApp'");
        target.itemAskLockNewApp = Utils.castView(view, R.id.stronglock_item_ask_locking_new_app, "field 'itemAskLockNewApp'", NavigationItem.class);
        itemAskLockNewAppView = view;
        view.setOnClickListener(new AskLockNewAppClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_lock_incomming_call, "field 'itemLockIncomingCall' and method 'lockInCommingCall'");
        target.itemLockIncomingCall = Utils.castView(view, R.id.stronglock_item_lock_incomming_call, "field 'itemLockIncomingCall'", NavigationItem.class);
        itemLockIncomingCallView = view;
        view.setOnClickListener(new IncomingCallLockClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_show_system_apps, "field 'itemShowSystemApps' and method 'handleShowHideSystemApp'");
        target.itemShowSystemApps = Utils.castView(view, R.id.stronglock_item_show_system_apps, "field 'itemShowSystemApps'", NavigationItem.class);
        itemShowSystemAppsView = view;
        view.setOnClickListener(new ShowHideSystemAppClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_intruder_selfie, "field 'itemIntruderSelfie' and method 'handleClickIntruderSelfie'");
        target.itemIntruderSelfie = Utils.castView(view, R.id.stronglock_item_intruder_selfie, "field 'itemIntruderSelfie'", NavigationItem.class);
        itemIntruderSelfieView = view;
        view.setOnClickListener(new IntruderSelfieClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_prevent_uninstall, "field 'itemPreventUninstall' and method 'handleClickPreventUninstall'");
        target.itemPreventUninstall = Utils.castView(view, R.id.stronglock_item_prevent_uninstall, "field 'itemPreventUninstall'", NavigationItem.class);
        itemPreventUninstallView = view;
        view.setOnClickListener(new PreventUninstallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_rate, "field 'itemRate' and method 'rateApp'");
        target.itemRate = Utils.castView(view, R.id.stronglock_item_rate, "field 'itemRate'", NavigationItem.class);
        itemRateView = view;
        view.setOnClickListener(new RateAppClickListener(this, target));
        // From here on items are found as plain Views and never cast, so any view type in the
        // layout is accepted and the activity keeps no reference to them.
        view = Utils.findRequiredView(source, R.id.stronglock_item_language, "method 'handleChangeLanguage'");
        languageView = view;
        view.setOnClickListener(new ChangeLanguageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_change_pass, "method 'changePassword'");
        changePassView = view;
        view.setOnClickListener(new ChangePasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_auto_lock_time_out, "method 'handleSetAutoLockTimeOut'");
        autoLockTimeOutView = view;
        view.setOnClickListener(new AutoLockTimeoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_share, "method 'shareApp'");
        shareView = view;
        view.setOnClickListener(new ShareAppClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_report, "method 'report'");
        reportView = view;
        view.setOnClickListener(new ReportClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_item_more_app, "method 'moreApp'");
        moreAppView = view;
        view.setOnClickListener(new MoreAppClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Copied to a local before clearing, so the activity's fields can still be reached after
        // this.target is null.
        ConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeated call hits the check above even if a later
        // step throws.
        this.target = null;

        // Drops all 16 activity fields assigned in the constructor.
        target.mToolbar = null;
        target.adsBottom = null;
        target.itemGetProVersion = null;
        target.itemHideMyself = null;
        target.itemIntruderManager = null;
        target.itemUseFingerPrint = null;
        target.itemVisiblePattern = null;
        target.tvVersion = null;
        target.itemChangeEmail = null;
        target.itemEnableApplock = null;
        target.itemAskLockNewApp = null;
        target.itemLockIncomingCall = null;
        target.itemShowSystemApps = null;
        target.itemIntruderSelfie = null;
        target.itemPreventUninstall = null;
        target.itemRate = null;

        // Each of the 18 listener-bearing views has its listener set to null and its binder field
        // cleared, in the same order as the constructor.
        itemGetProVersionView.setOnClickListener(null);
        itemGetProVersionView = null;
        itemIntruderManagerView.setOnClickListener(null);
        itemIntruderManagerView = null;
        itemUseFingerPrintView.setOnClickListener(null);
        itemUseFingerPrintView = null;
        itemVisiblePatternView.setOnClickListener(null);
        itemVisiblePatternView = null;
        itemChangeEmailView.setOnClickListener(null);
        itemChangeEmailView = null;
        itemEnableApplockView.setOnClickListener(null);
        itemEnableApplockView = null;
        itemAskLockNewAppView.setOnClickListener(null);
        itemAskLockNewAppView = null;
        itemLockIncomingCallView.setOnClickListener(null);
        itemLockIncomingCallView = null;
        itemShowSystemAppsView.setOnClickListener(null);
        itemShowSystemAppsView = null;
        itemIntruderSelfieView.setOnClickListener(null);
        itemIntruderSelfieView = null;
        itemPreventUninstallView.setOnClickListener(null);
        itemPreventUninstallView = null;
        itemRateView.setOnClickListener(null);
        itemRateView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        changePassView.setOnClickListener(null);
        changePassView = null;
        autoLockTimeOutView.setOnClickListener(null);
        autoLockTimeOutView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        moreAppView.setOnClickListener(null);
        moreAppView = null;
    }
}
