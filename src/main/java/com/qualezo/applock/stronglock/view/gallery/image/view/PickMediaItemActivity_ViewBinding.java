/*
 * Binds PickMediaItemActivity's root view and photo list, and wires the OK button to a click
 * listener that targets the activity. unbind clears these and may run only once.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.PickMediaItemClickListener;
import butterknife.internal.Utils;

public class PickMediaItemActivity_ViewBinding implements Unbinder {
    private PickMediaItemActivity target;

    private View okButton;

    @UiThread
    public PickMediaItemActivity_ViewBinding(PickMediaItemActivity target, View view) {
        this.target = target;
        target.viewRoot = Utils.findRequiredView(view, R.id.stronglock_view_root, "field 'viewRoot'");
        target.rvPhotos = Utils.findRequiredViewAsType(view, R.id.stronglock_rv_photos, "field 'rvPhotos'", RecyclerView.class);
        okButton = Utils.findRequiredView(view, R.id.stronglock_btn_ok, "method 'onClick'");
        okButton.setOnClickListener(new PickMediaItemClickListener(this, target));
    }

    @CallSuper
    @Override
    public final void unbind() {
        PickMediaItemActivity target = this.target;
        // A second call throws because target is nulled on the first call; the OK listener is
        // removed before the reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewRoot = null;
        target.rvPhotos = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
