/*
 * Binds one app row's views to the fields of InstalledAppsAdapter.AppViewHolder and attaches click
 * listeners to three of them: the card, the lock icon and the ads container. Each clickable view
 * is first found as a plain View, then cast for its field when it has one, and is also kept in
 * this binding so unbind can remove its listener. Views that only carry data are found and typed
 * in one step. unbind nulls every field of the holder, detaches the three listeners and throws if
 * called a second time.
 */
package com.qualezo.applock.stronglock.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.AppViewHolderPrimaryClickListener;
import unnamed.AppViewHolderSecondaryClickListener;
import unnamed.AppViewHolderTertiaryClickListener;
import butterknife.internal.Utils;

public class InstalledAppsAdapter$AppViewHolder_ViewBinding implements Unbinder {
    private InstalledAppsAdapter.AppViewHolder target;

    private View cvContainerView;

    private View imgLockView;

    private View containerAdsView;

    @UiThread
    public InstalledAppsAdapter$AppViewHolder_ViewBinding(InstalledAppsAdapter.AppViewHolder target,
        View source) {
        this.target = target;

        View view;
        // The card is both a field and a click source, so it is found once and reused for the
        // cast, the listener and the field below.
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "field 'cvContainer' and method 'onClick'");
        // castView checks that the found view is a CardView before it is stored.
        target.cvContainer = Utils.castView(view, R.id.stronglock_cv_container, "field 'cvContainer'", CardView.class);
        // Kept so unbind can detach this listener after the holder's fields are cleared.
        cvContainerView = view;
        // The listener gets this binding and the holder, so it can reach both when the card is
        // clicked.
        view.setOnClickListener(new AppViewHolderPrimaryClickListener(this, target));
        target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_note, "field 'tvNote'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_name, "field 'tvName'", TextView.class);
        // The lock icon follows the same find, cast, keep and listen steps as the card.
        view = Utils.findRequiredView(source, R.id.stronglock_img_lock, "field 'imvLock' and method 'onClick'");
        target.imvLock = Utils.castView(view, R.id.stronglock_img_lock, "field 'imvLock'", ImageView.class);
        imgLockView = view;
        view.setOnClickListener(new AppViewHolderSecondaryClickListener(this, target));
        target.viewBannerAds = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads, "field 'viewBannerAds'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.stronglock_container_ads, "field 'viewContainerAds' and method 'onClick'");
        // This field is a plain View, so no cast is needed.
        target.viewContainerAds = view;
        containerAdsView = view;
        view.setOnClickListener(new AppViewHolderTertiaryClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        InstalledAppsAdapter.AppViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvContainer = null;
        target.imvThumbnail = null;
        target.tvNote = null;
        target.tvName = null;
        target.imvLock = null;
        target.viewBannerAds = null;
        target.viewContainerAds = null;

        // Listeners are removed from the views kept in this binding, because the holder's own
        // fields were already set to null above.
        cvContainerView.setOnClickListener(null);
        cvContainerView = null;
        imgLockView.setOnClickListener(null);
        imgLockView = null;
        containerAdsView.setOnClickListener(null);
        containerAdsView = null;
    }
}
