/*
 * Binds PickVideosActivity's viewRoot and rvVideos and its OK button click to views under a given
 * root, in ButterKnife's Unbinder pattern. unbind works once: it nulls the fields, removes the
 * button listener and throws if called again.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.PickVideosClickListener;
import butterknife.internal.Utils;

public class PickVideosActivity_ViewBinding implements Unbinder {
    private PickVideosActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewOk;

    @UiThread
    public PickVideosActivity_ViewBinding(final PickVideosActivity target, View source) {
        this.target = target;

        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_videos, "field 'rvVideos'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.stronglock_btn_ok, "method 'onClick'");
        viewOk = view;
        // Forwards OK button clicks to the activity's onClick.
        view.setOnClickListener(new PickVideosClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PickVideosActivity target = this.target;
        // A second unbind call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.rvVideos = null;

        this.viewOk.setOnClickListener(null);
        this.viewOk = null;
    }
}
