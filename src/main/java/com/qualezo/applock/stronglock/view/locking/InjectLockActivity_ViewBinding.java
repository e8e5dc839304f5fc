/*
 * Binds InjectLockActivity's enable-background-service button to its field and click listener, and
 * removes both in unbind. Construction throws when the layout lacks the button, and unbind may run
 * only once.
 */
package com.qualezo.applock.stronglock.view.locking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.EnableBackgroundServiceClickListener;
import butterknife.internal.Utils;

public class InjectLockActivity_ViewBinding implements Unbinder {
    private InjectLockActivity target;

    private View enableBackgroundServiceView;

    @UiThread
    public InjectLockActivity_ViewBinding(InjectLockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing; castView fails
        // if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.stronglock_btn_enable_backgroud_service, "field 'btnEnableBackgroundService' and method 'enableBackgroundService'");
        target.btnEnableBackgroundService = Utils.castView(view, R.id.stronglock_btn_enable_backgroud_service, "field 'btnEnableBackgroundService'", ImageButton.class);
        // Kept so unbind can detach the listener.
        enableBackgroundServiceView = view;
        view.setOnClickListener(new EnableBackgroundServiceClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        InjectLockActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEnableBackgroundService = null;

        enableBackgroundServiceView.setOnClickListener(null);
        enableBackgroundServiceView = null;

    }
}
