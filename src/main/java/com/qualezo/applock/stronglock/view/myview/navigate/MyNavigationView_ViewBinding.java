/*
 * Connects a MyNavigationView to the child views of its inflated layout and later breaks those
 * links. The constructor looks up each menu entry by resource id under the given source view,
 * stores the typed view in the matching field of the target, keeps the raw view in a private field
 * of its own and attaches a separate numbered click listener built with this binding and the
 * target. The scroll container is bound without a listener, while the language, report and privacy
 * entries get listeners but no target field. unbind reverses all of this once: it clears the
 * target's fields, detaches every listener and drops the stored views.
 */
package com.qualezo.applock.stronglock.view.myview.navigate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.NavClickListener1;
import unnamed.NavClickListener2;
import unnamed.NavClickListener3;
import unnamed.NavClickListener4;
import unnamed.NavClickListener5;
import unnamed.NavClickListener6;
import unnamed.NavClickListener7;
import unnamed.NavClickListener8;
import unnamed.NavClickListener9;
import unnamed.NavClickListener10;
import unnamed.NavClickListener11;
import unnamed.NavClickListener12;
import unnamed.NavClickListener13;
import unnamed.NavClickListener14;
import unnamed.NavClickListener15;
import unnamed.NavClickListener16;
import unnamed.NavClickListener17;
import unnamed.NavClickListener18;
import unnamed.NavClickListener19;
import unnamed.NavClickListener20;
import unnamed.NavClickListener21;
import unnamed.NavClickListener22;
import unnamed.NavClickListener23;
import unnamed.NavClickListener24;
import unnamed.NavClickListener25;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class MyNavigationView_ViewBinding implements Unbinder {
  /**
   * The bound view, set in the constructor and set to null by unbind; a null value is how a second
   * unbind call is detected.
   */
  private MyNavigationView target;

  /**
   * Each of these 25 fields keeps the exact View that received a click listener, so unbind can
   * remove that listener without searching the hierarchy again. All of them are set before the
   * constructor returns, because any failed lookup throws first.
   */
  private View privatePhotoView;
  private View privateVideoView;
  private View themesView;
  private View getProVersionView;
  private View enableApplockView;
  private View askLockNewAppView;
  private View lockIncomingCallView;
  private View changePassView;
  private View changeQuestionView;
  private View hideMyselfView;
  private View visiblePatternView;
  private View showSystemAppsView;
  private View rateView;
  private View shareView;
  private View moreAppView;
  private View adsView;
  private View versionView;
  private View useFingerPrintView;
  private View intruderSelfieView;
  private View autoLockTimeOutView;
  private View preventUninstallView;
  private View intruderManagerView;
  private View languageView;
  private View reportView;
  private View privacyView;

  /**
   * Must run on the UI thread because it reads views and sets their listeners; source is the view
   * whose subtree is searched for every id.
   */
  @UiThread
  public MyNavigationView_ViewBinding(MyNavigationView target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is not found under source, using the quoted field and
    // method text in the message. A layout missing any entry therefore fails here instead of
    // leaving a null field. castView then fails if the view found is not a NavigationItem.
    view = Utils.findRequiredView(source, R.id.stronglock_item_private_photo, "field 'itemPrivatePhoto' and method 'onViewClicked'");
    target.itemPrivatePhoto = Utils.castView(view, R.id.stronglock_item_private_photo, "field 'itemPrivatePhoto'", NavigationItem.class);
    privatePhotoView = view;
    // The listener is built with both this binding and the target. Each entry gets its own
    // listener class, so changing a number here changes which class handles the tap on that entry.
    view.setOnClickListener(new NavClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_private_video, "field 'itemPrivateVideo' and method 'onViewClicked'");
    target.itemPrivateVideo = Utils.castView(view, R.id.stronglock_item_private_video, "field 'itemPrivateVideo'", NavigationItem.class);
    privateVideoView = view;
    view.setOnClickListener(new NavClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_themes, "field 'itemThemes' and method 'onViewClicked'");
    target.itemThemes = Utils.castView(view, R.id.stronglock_item_themes, "field 'itemThemes'", NavigationItem.class);
    themesView = view;
    view.setOnClickListener(new NavClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_get_pro_version, "field 'itemGetProVersion' and method 'onViewClicked'");
    target.itemGetProVersion = Utils.castView(view, R.id.stronglock_item_get_pro_version, "field 'itemGetProVersion'", NavigationItem.class);
    getProVersionView = view;
    view.setOnClickListener(new NavClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_enable_applock, "field 'itemEnableApplock' and method 'onViewClicked'");
    target.itemEnableApplock = Utils.castView(view, R.id.stronglock_item_enable_applock, "field 'itemEnableApplock'", NavigationItem.class);
    enableApplockView = view;
    view.setOnClickListener(new NavClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_ask_locking_new_app, "field 'itemAskLockNewApp' and method 'onViewClicked'");
    target.itemAskLockNewApp = Utils.castView(view, R.id.stronglock_item_ask_locking_new_app, "field 'itemAskLockNewApp'", NavigationItem.class);
    askLockNewAppView = view;
    view.setOnClickListener(new NavClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_lock_incomming_call, "field 'itemLockIncomingCall' and method 'onViewClicked'");
    target.itemLockIncomingCall = Utils.castView(view, R.id.stronglock_item_lock_incomming_call, "field 'itemLockIncomingCall'", NavigationItem.class);
    lockIncomingCallView = view;
    view.setOnClickListener(new NavClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_change_pass, "field 'itemChangePass' and method 'onViewClicked'");
    target.itemChangePass = Utils.castView(view, R.id.stronglock_item_change_pass, "field 'itemChangePass'", NavigationItem.class);
    changePassView = view;
    view.setOnClickListener(new NavClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_change_question, "field 'itemChangeQuestion' and method 'onViewClicked'");
    target.itemChangeQuestion = Utils.castView(view, R.id.stronglock_item_change_question, "field 'itemChangeQuestion'", NavigationItem.class);
    changeQuestionView = view;
    view.setOnClickListener(new NavClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_hide_myself, "field 'itemHideMyself' and method 'onViewClicked'");
    target.itemHideMyself = Utils.castView(view, R.id.stronglock_item_hide_myself, "field 'itemHideMyself'", NavigationItem.class);
    hideMyselfView = view;
    view.setOnClickListener(new NavClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_visible_pattern, "field 'itemVisiblePattern' and method 'onViewClicked'");
    target.itemVisiblePattern = Utils.castView(view, R.id.stronglock_item_visible_pattern, "field 'itemVisiblePattern'", NavigationItem.class);
    visiblePatternView = view;
    view.setOnClickListener(new NavClickListener11(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_show_system_apps, "field 'itemShowSystemApps' and method 'onViewClicked'");
    target.itemShowSystemApps = Utils.castView(view, R.id.stronglock_item_show_system_apps, "field 'itemShowSystemApps'", NavigationItem.class);
    showSystemAppsView = view;
    view.setOnClickListener(new NavClickListener12(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_rate, "field 'itemRate' and method 'onViewClicked'");
    target.itemRate = Utils.castView(view, R.id.stronglock_item_rate, "field 'itemRate'", NavigationItem.class);
    rateView = view;
    view.setOnClickListener(new NavClickListener13(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_share, "field 'itemShare' and method 'onViewClicked'");
    target.itemShare = Utils.castView(view, R.id.stronglock_item_share, "field 'itemShare'", NavigationItem.class);
    shareView = view;
    view.setOnClickListener(new NavClickListener14(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_more_app, "field 'itemMoreApp' and method 'onViewClicked'");
    target.itemMoreApp = Utils.castView(view, R.id.stronglock_item_more_app, "field 'itemMoreApp'", NavigationItem.class);
    moreAppView = view;
    view.setOnClickListener(new NavClickListener15(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_ads, "field 'itemAds' and method 'onViewClicked'");
    target.itemAds = Utils.castView(view, R.id.stronglock_item_ads, "field 'itemAds'", NavigationItem.class);
    adsView = view;
    view.setOnClickListener(new NavClickListener16(this, target));
    // The version label is cast to TextView rather than NavigationItem, yet it gets a click
    // listener like the menu entries.
    view = Utils.findRequiredView(source, R.id.stronglock_tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.stronglock_tv_version, "field 'tvVersion'", TextView.class);
    versionView = view;
    view.setOnClickListener(new NavClickListener17(this, target));
    // scrollView needs no listener, so findRequiredViewAsType does the lookup and the cast in one
    // step and no raw View is kept for unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.stronglock_scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.stronglock_item_use_finger_print, "field 'itemUseFingerPrint' and method 'onViewClicked'");
    target.itemUseFingerPrint = Utils.castView(view, R.id.stronglock_item_use_finger_print, "field 'itemUseFingerPrint'", NavigationItem.class);
    useFingerPrintView = view;
    view.setOnClickListener(new NavClickListener18(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_intruder_selfie, "field 'itemIntruderSelfie' and method 'onViewClicked'");
    target.itemIntruderSelfie = Utils.castView(view, R.id.stronglock_item_intruder_selfie, "field 'itemIntruderSelfie'", NavigationItem.class);
    intruderSelfieView = view;
    view.setOnClickListener(new NavClickListener19(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_auto_lock_time_out, "field 'itemAutoLockTimeOut' and method 'onViewClicked'");
    target.itemAutoLockTimeOut = Utils.castView(view, R.id.stronglock_item_auto_lock_time_out, "field 'itemAutoLockTimeOut'", NavigationItem.class);
    autoLockTimeOutView = view;
    view.setOnClickListener(new NavClickListener20(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_prevent_uninstall, "field 'itemPreventUninstall' and method 'onViewClicked'");
    target.itemPreventUninstall = Utils.castView(view, R.id.stronglock_item_prevent_uninstall, "field 'itemPreventUninstall'", NavigationItem.class);
    preventUninstallView = view;
    view.setOnClickListener(new NavClickListener21(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_intruder_manager, "field 'itemIntruderManager' and method 'onViewClicked'");
    target.itemIntruderManager = Utils.castView(view, R.id.stronglock_item_intruder_manager, "field 'itemIntruderManager'", NavigationItem.class);
    intruderManagerView = view;
    view.setOnClickListener(new NavClickListener22(this, target));
    // These last three entries are looked up only to attach click listeners; the target has no
    // field for them, which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.stronglock_item_language, "method 'onViewClicked'");
    languageView = view;
    view.setOnClickListener(new NavClickListener23(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new NavClickListener24(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_item_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new NavClickListener25(this, target));
  }

  @Override
  @CallSuper public final void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach it. The cleared field makes any later call throw at the check below.
    MyNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields on the target sees null until the views are bound
    // again.
    target.itemPrivatePhoto = null;
    target.itemPrivateVideo = null;
    target.itemThemes = null;
    target.itemGetProVersion = null;
    target.itemEnableApplock = null;
    target.itemAskLockNewApp = null;
    target.itemLockIncomingCall = null;
    target.itemChangePass = null;
    target.itemChangeQuestion = null;
    target.itemHideMyself = null;
    target.itemVisiblePattern = null;
    target.itemShowSystemApps = null;
    target.itemRate = null;
    target.itemShare = null;
    target.itemMoreApp = null;
    target.itemAds = null;
    target.tvVersion = null;
    // scrollView is cleared too, even though it never had a listener or a stored View here.
    target.scrollView = null;
    target.itemUseFingerPrint = null;
    target.itemIntruderSelfie = null;
    target.itemAutoLockTimeOut = null;
    target.itemPreventUninstall = null;
    target.itemIntruderManager = null;

    // Each listener was built with this binding and the target, so removing it drops any reference
    // the view holds to them through it. These View fields cannot be null here because the
    // constructor throws on any missing view.
    privatePhotoView.setOnClickListener(null);
    privatePhotoView = null;
    privateVideoView.setOnClickListener(null);
    privateVideoView = null;
    themesView.setOnClickListener(null);
    themesView = null;
    getProVersionView.setOnClickListener(null);
    getProVersionView = null;
    enableApplockView.setOnClickListener(null);
    enableApplockView = null;
    askLockNewAppView.setOnClickListener(null);
    askLockNewAppView = null;
    lockIncomingCallView.setOnClickListener(null);
    lockIncomingCallView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
    changeQuestionView.setOnClickListener(null);
    changeQuestionView = null;
    hideMyselfView.setOnClickListener(null);
    hideMyselfView = null;
    visiblePatternView.setOnClickListener(null);
    visiblePatternView = null;
    showSystemAppsView.setOnClickListener(null);
    showSystemAppsView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    adsView.setOnClickListener(null);
    adsView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    useFingerPrintView.setOnClickListener(null);
    useFingerPrintView = null;
    intruderSelfieView.setOnClickListener(null);
    intruderSelfieView = null;
    autoLockTimeOutView.setOnClickListener(null);
    autoLockTimeOutView = null;
    preventUninstallView.setOnClickListener(null);
    preventUninstallView = null;
    intruderManagerView.setOnClickListener(null);
    intruderManagerView = null;
    // The language, report and privacy views had no target fields to clear, so detaching their
    // listeners is all the cleanup they need.
    languageView.setOnClickListener(null);
    languageView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
