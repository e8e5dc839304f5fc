/*
 * Butter Knife binding for PickPhotoActivity. It binds the root view, the RecyclerView and the OK
 * ImageView. It also attaches a click handler to the OK view that routes clicks to the activity.
 * unbind clears those fields, removes the handler and throws if called twice.
 */
package com.qualezo.applock.stronglock.view.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.PickPhotoBindingClickHandler;
import butterknife.internal.Utils;

public class PickPhotoActivity_ViewBinding implements Unbinder {
    private PickPhotoActivity target;

    private View okButton;

    @UiThread
    public PickPhotoActivity_ViewBinding(PickPhotoActivity target, View source) {
        this.target = target;

        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_photos, "field 'rvPhotos'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click method, so the description names both for
        // the missing-view error.
        view = Utils.findRequiredView(source, R.id.stronglock_btn_ok, "field 'mImgSelectPhoto' and method 'onClick'");
        target.mImgSelectPhoto = Utils.castView(view, R.id.stronglock_btn_ok, "field 'mImgSelectPhoto'", ImageView.class);
        // Keeps its own reference to the view, so unbind can still detach the listener after the
        // activity field is nulled.
        this.okButton = view;
        view.setOnClickListener(new PickPhotoBindingClickHandler(this, target));
    }

    @CallSuper
    @Override
    public final void unbind() {
        PickPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.rvPhotos = null;
        target.mImgSelectPhoto = null;

        // Removing the listener drops the handler that holds this binding and the activity, so a
        // click after unbind does not reach the cleared target.
        this.okButton.setOnClickListener(null);
        this.okButton= null;
    }
}
