/*
 * Binds AllLookActivity's theme list, subject title and refresh layout, attaches the back button's
 * click listener, and undoes those links in unbind. Every view is required, so a layout missing
 * any of these ids fails in the constructor.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.LookBackClickListener;
import butterknife.internal.Utils;

/**
 * The type All look activity_ view binding.
 */
public class AllLookActivity_ViewBinding implements Unbinder {
    private AllLookActivity target;

    /**
     * The back button has no field in the activity, so its view is kept here for unbind to detach
     * its listener.
     */
    private View onBackView;

    /**
     * Instantiates a new All look activity_ view binding.
     *
     * @param target the target
     * @param view   the view
     */
    @UiThread
    public AllLookActivity_ViewBinding(AllLookActivity target, View view) {
        this.target = target;

        target.rvThemes = Utils.findRequiredViewAsType(view, R.id.stronglock_rv_themes, "field 'rvThemes'", RecyclerView.class);
        target.tvSubject = Utils.findRequiredViewAsType(view, R.id.stronglock_tv_subject, "field 'tvSubject'", TextView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(view, R.id.stronglock_swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        View view1 = Utils.findRequiredView(view, R.id.stronglock_imv_back, "method 'onClickBack'");
        onBackView = view1;
        view1.setOnClickListener(new LookBackClickListener(this,target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        AllLookActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvThemes = null;
        target.tvSubject = null;
        target.mSwipeRefresh = null;

        onBackView.setOnClickListener(null);
        onBackView = null;
    }
}
