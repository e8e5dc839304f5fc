/*
 * Assigns GallAllActivity's four annotated view fields from the given layout root and clears them
 * again on unbind. Every lookup is required, so a missing id or a view of the wrong type fails in
 * the constructor. No click listeners are attached here.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import butterknife.internal.Utils;

public class GallAllActivity_ViewBinding implements Unbinder {
    private GallAllActivity target;

    @UiThread
    public GallAllActivity_ViewBinding(GallAllActivity target, View source) {
        this.target = target;
        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
        target.viewBannerAdsBottom = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads_bottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
        target.emptyView = (BlankContentView)Utils.findRequiredViewAsType(source, R.id.stronglock_empty_view, "field 'emptyView'", BlankContentView.class);
        // findRequiredViewAsType checks the view type before the cast.
        target.rvGallery = (EmptyRecyclerView)Utils.findRequiredViewAsType(source, R.id.stronglock_rv_gallery, "field 'rvGallery'", EmptyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GallAllActivity target = this.target;
        // target doubles as the bound flag: once cleared, a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewRoot = null;
            target.viewBannerAdsBottom = null;
            target.emptyView = null;
            target.rvGallery = null;
        }
    }
}
