/*
 * Connects DetailAlbumAllActivity's annotated fields to views found under the given layout root
 * and attaches click listeners to the trash, select-all and unlock buttons. The constructor fills
 * the fields and keeps the three button views, and unbind reverses this by clearing the fields and
 * removing the listeners. Every lookup is a required one, so a layout lacking any of these ids
 * fails in the constructor.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.DetailFabClickListener;
import unnamed.DetailSelectClickListener;
import unnamed.DetailToolbarClickListener;
import butterknife.internal.Utils;

public class DetailAlbumAllActivity_ViewBinding implements Unbinder {
    private DetailAlbumAllActivity target;
    /**
     * The three button views are kept only so unbind can remove their listeners.
     */
    private View   viewTrash;
    private View   viewSelectAll;
    private View   viewUnlock;

    @UiThread
    public DetailAlbumAllActivity_ViewBinding(final DetailAlbumAllActivity target, View source) {
        this.target = target;
        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
        target.rvPhotos = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.stronglock_rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.contanerBannerAds = Utils.findRequiredView(source, R.id.stronglock_contaner_banner_ads, "field 'contanerBannerAds'");
        target.viewBannerAds = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads, "field 'viewBannerAds'", FrameLayout.class);
        target.bottomTabs = Utils.findRequiredView(source, R.id.stronglock_bottom_tabs, "field 'bottomTabs'");
        // Each button gets its own listener object built from this binding and the activity; the
        // description string is what a failed lookup reports.
        View view = Utils.findRequiredView(source, R.id.stronglock_img_trash, "method 'onClick'");
        this.viewTrash = view;
        view.setOnClickListener(new DetailToolbarClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_img_select_all, "method 'onClick'");
        this.viewSelectAll = view;
        view.setOnClickListener(new DetailFabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_img_unlock, "method 'onClick'");
        this.viewUnlock = view;
        view.setOnClickListener(new DetailSelectClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        DetailAlbumAllActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws, so unbind
        // may run only once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewRoot = null;
            target.rvPhotos = null;
            target.contanerBannerAds = null;
            target.viewBannerAds = null;
            target.bottomTabs = null;
            // Listeners are detached before the button references are dropped, since afterwards
            // the views can no longer be reached.
            this.viewTrash.setOnClickListener(null);
            this.viewTrash = null;
            this.viewSelectAll.setOnClickListener(null);
            this.viewSelectAll = null;
            this.viewUnlock.setOnClickListener(null);
            this.viewUnlock = null;
        }
    }
}
