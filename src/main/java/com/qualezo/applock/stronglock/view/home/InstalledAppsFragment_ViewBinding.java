/*
 * Binds the installed apps fragment's list and empty view from its layout; unbind clears both
 * fields and throws if it runs twice.
 */
package com.qualezo.applock.stronglock.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import butterknife.internal.Utils;

public class InstalledAppsFragment_ViewBinding implements Unbinder {
    private InstalledAppsFragment target;

    @UiThread
    public InstalledAppsFragment_ViewBinding(InstalledAppsFragment target, View source) {
        this.target = target;

        target.rvAllApps = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_all_apps, "field 'rvAllApps'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.stronglock_empty_view, "field 'emptyView'", BlankContentView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // A null target means the bindings were already released.
        InstalledAppsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllApps = null;
        target.emptyView = null;
    }
}
