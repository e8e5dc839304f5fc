/*
 * Binds HomeActivity's views from the given root, attaches a click listener to each of its six
 * buttons, and undoes both in unbind. Only the background-service button is both stored in the
 * activity and clickable; the five navigation buttons are held only by this binder, so their
 * listeners can be removed later. A missing id or a wrong view type fails in the constructor
 * through ButterKnife's Utils, and a second unbind throws.
 */
package com.qualezo.applock.stronglock.view.vault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.BackgroundServiceClickListener;
import unnamed.AllAppsClickListener;
import unnamed.PrivatePhotoClickListener;
import unnamed.PrivateVideoClickListener;
import unnamed.ChangeThemesClickListener;
import unnamed.SettingsClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there is what rejects a repeated call.
     */
    private HomeActivity target;

    /**
     * Views held only so unbind can detach their listeners.
     */
    private View btnEnableBkgServiceView;
    private View applicationsView;
    private View privatePhotoView;
    private View privateVideoView;
    private View themesView;
    private View settingsView;

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        target.adsBottom = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads_bottom, "field 'adsBottom'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.stronglock_progressbar, "field 'mProgressBar'", ProgressBar.class);
        View view;
        // Found untyped first, so the same view can be cast into the ImageButton field and also
        // get a listener.
        view = Utils.findRequiredView(source, R.id.stronglock_btn_enable_backgroud_service, "field 'btnEnableBkgService' and method 'enableBackgroundService'");
        target.btnEnableBkgService = Utils.castView(view, R.id.stronglock_btn_enable_backgroud_service, "field 'btnEnableBkgService'", ImageButton.class);
        btnEnableBkgServiceView = view;
        view.setOnClickListener(new BackgroundServiceClickListener(this, target));
        // The remaining buttons are only click targets: they are never cast, so any View type in
        // the layout is accepted.
        view = Utils.findRequiredView(source, R.id.stronglock_btn_applications, "method 'allApps'");
        applicationsView = view;
        view.setOnClickListener(new AllAppsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_btn_private_photo, "method 'privatePhoto'");
        privatePhotoView = view;
        view.setOnClickListener(new PrivatePhotoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_btn_private_video, "method 'privateVideo'");
        privateVideoView = view;
        view.setOnClickListener(new PrivateVideoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_btn_themes, "method 'changeThemes'");
        themesView = view;
        view.setOnClickListener(new ChangeThemesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_btn_settings, "method 'settings'");
        settingsView = view;
        view.setOnClickListener(new SettingsClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Local copy keeps the activity reachable after this.target is cleared.
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the three activity fields set in the constructor.
        target.adsBottom = null;
        target.mProgressBar = null;
        target.btnEnableBkgService = null;

        // Each of the six listener-bearing views has its listener removed, then its reference
        // dropped.
        btnEnableBkgServiceView.setOnClickListener(null);
        btnEnableBkgServiceView = null;
        applicationsView.setOnClickListener(null);
        applicationsView = null;
        privatePhotoView.setOnClickListener(null);
        privatePhotoView = null;
        privateVideoView.setOnClickListener(null);
        privateVideoView = null;
        themesView.setOnClickListener(null);
        themesView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
