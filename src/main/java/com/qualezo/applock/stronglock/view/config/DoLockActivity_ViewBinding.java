/*
 * Butter Knife view binding for DoLockActivity. The constructor finds the required root view in
 * the given source view and stores it on the activity. unbind clears that reference and throws if
 * the bindings were already cleared.
 */
package com.qualezo.applock.stronglock.view.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class DoLockActivity_ViewBinding implements Unbinder {
    private DoLockActivity target;

    @UiThread
    public DoLockActivity_ViewBinding(DoLockActivity target, View source) {
        this.target = target;

        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
    }

    @CallSuper
    @Override
    public final void unbind() {
        DoLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
    }
}
