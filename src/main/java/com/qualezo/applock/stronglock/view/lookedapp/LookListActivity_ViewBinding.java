/*
 * Binds LookListActivity's pager, tabs, root view and banner container to views found in its
 * layout, and clears those fields in unbind. No click listeners are attached, so unbind only nulls
 * the fields; a second unbind call throws.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

/**
 * The type Look list activity_ view binding.
 */
public class LookListActivity_ViewBinding implements Unbinder {
    private LookListActivity target;

    /**
     * Instantiates a new Look list activity_ view binding.
     *
     * @param target the target
     * @param view   the view
     */
    @UiThread
    public LookListActivity_ViewBinding(LookListActivity target, View view) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.stronglock_viewpager, "field 'mViewPager'", ViewPager.class);
        // The root is fetched as a plain View with no cast, matching the field's type; the toolbar
        // in onCreate is built around it.
        target.viewRoot = Utils.findRequiredView(view, R.id.stronglock_activity_theme_store, "field 'viewRoot'");
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.stronglock_sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.viewBannerAdsBottom = Utils.findRequiredViewAsType(view, R.id.stronglock_view_banner_ads_bottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LookListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.viewRoot = null;
        target.mTabLayout = null;
        target.viewBannerAdsBottom = null;
    }
}
