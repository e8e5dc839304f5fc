/*
 * Butter Knife view binding for DoLockConfirmPassActivity. It fills the activity's viewRoot field
 * from the required root view in the source view. unbind sets the field back to null and refuses a
 * second call with an IllegalStateException.
 */
package com.qualezo.applock.stronglock.view.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class DoLockConfirmPassActivity_ViewBinding implements Unbinder {
    private DoLockConfirmPassActivity target;

    @UiThread
    public DoLockConfirmPassActivity_ViewBinding(DoLockConfirmPassActivity target, View source) {
        this.target = target;

        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
    }

    @CallSuper
    @Override
    public final void unbind() {
        DoLockConfirmPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
    }
}
