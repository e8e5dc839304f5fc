package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import unnamed.ProtectPhotoClickListener;
import butterknife.internal.Utils;

/**
 * Wires the photo vault screen's views and its add-button click into the activity; unbind()
 * reverses it.
 */
public class ProtectPhotoActivity_ViewBinding implements Unbinder {
    private ProtectPhotoActivity target;

    private View btnAddView;

    /**
     * Fills the target's view fields from source; every lookup is a required view, so the layout
     * must contain all five ids.
     */
    @UiThread
    public ProtectPhotoActivity_ViewBinding(final ProtectPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_activity_private_photo, "field 'viewRoot'");
        target.viewBannerAdsBottom = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads_bottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
        target.rvPhotoVault = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_vault, "field 'rvPhotoVault'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.stronglock_empty_view, "field 'emptyView'", BlankContentView.class);
        view = Utils.findRequiredView(source, R.id.stronglock_btn_add, "method 'onClick'");
        // Kept only so unbind() can remove the click listener, which holds both this binding and
        // the activity.
        btnAddView = view;
        view.setOnClickListener(new ProtectPhotoClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        ProtectPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.viewBannerAdsBottom = null;
        target.rvPhotoVault = null;
        target.emptyView = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
