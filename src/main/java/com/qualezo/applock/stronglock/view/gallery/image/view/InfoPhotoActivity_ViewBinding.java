/*
 * Binds InfoPhotoActivity's pager, root, more-actions panel and bottom tabs to their layout views,
 * and wires seven buttons to click listeners. The constructor looks each view up in the given
 * root. unbind reverses all of it and may run only once.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.DetailClickListener;
import unnamed.MoreClickListener;
import unnamed.RotateLeftClickListener;
import unnamed.RotateRightClickListener;
import unnamed.ShareClickListener;
import unnamed.TrashClickListener;
import unnamed.UnlockClickListener;
import butterknife.internal.Utils;

public class InfoPhotoActivity_ViewBinding implements Unbinder {
    private InfoPhotoActivity target;

    /**
     * Kept so unbind can detach the click listeners it installed.
     */
    private View trashView,
            unlockView,
            shareView,
            moreView,
            detailView,
            rotateLeftView,
            rotateRightView;


    @UiThread
    public InfoPhotoActivity_ViewBinding(InfoPhotoActivity target, View view) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType fail with an exception naming the field or
        // method when the id is missing from the layout, so a layout without one of these ids
        // cannot be bound.
        target.pagerPhotos = Utils.findRequiredViewAsType(view, R.id.stronglock_pager_photos, "field 'pagerPhotos'",
                ViewPager.class);
        target.viewRoot = Utils.findRequiredView(view, R.id.stronglock_view_root, "field 'viewRoot'");
        target.viewMoreActions = Utils.findRequiredView(view, R.id.stronglock_lnl_more_actions, "field 'viewMoreActions'");
        target.bottomTabs = Utils.findRequiredView(view, R.id.stronglock_bottom_tabs, "field 'bottomTabs'");
        // Each button gets its own listener class built with this binding and the activity; all
        // seven views are bound to the activity's onClick method.
        trashView = Utils.findRequiredView(view, R.id.stronglock_img_trash, "method 'onClick'");
        trashView.setOnClickListener(new TrashClickListener(this, target));
        unlockView = Utils.findRequiredView(view, R.id.stronglock_img_unlock, "method 'onClick'");
        unlockView.setOnClickListener(new UnlockClickListener(this, target));
        shareView = Utils.findRequiredView(view, R.id.stronglock_img_share, "method 'onClick'");
        shareView.setOnClickListener(new ShareClickListener(this, target));
        moreView = Utils.findRequiredView(view, R.id.stronglock_img_more, "method 'onClick'");
        moreView.setOnClickListener(new MoreClickListener(this, target));
        detailView = Utils.findRequiredView(view, R.id.stronglock_btn_detail, "method 'onClick'");
        detailView.setOnClickListener(new DetailClickListener(this, target));
        rotateLeftView = Utils.findRequiredView(view, R.id.stronglock_btn_rotate_left, "method 'onClick'");
        rotateLeftView.setOnClickListener(new RotateLeftClickListener(this, target));
        rotateRightView = Utils.findRequiredView(view, R.id.stronglock_btn_rotate_right, "method 'onClick'");
        rotateRightView.setOnClickListener(new RotateRightClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        InfoPhotoActivity target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pagerPhotos = null;
        target.viewRoot = null;
        target.viewMoreActions = null;
        target.bottomTabs = null;
        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the activity.
        trashView.setOnClickListener(null);
        trashView = null;
        unlockView.setOnClickListener(null);
        unlockView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        rotateLeftView.setOnClickListener(null);
        rotateLeftView = null;
        rotateRightView.setOnClickListener(null);
        rotateRightView = null;
    }
}
