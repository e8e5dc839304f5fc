/*
 * Binds a group header row's name and arrow views into InstalledAppsAdapter.GroupAppViewHolder and
 * makes the whole card clickable. The card is kept only in this binding, not on the holder, so
 * unbind can remove its listener; unbind clears the two holder fields and throws if run twice.
 */
package com.qualezo.applock.stronglock.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.GroupAppViewHolderClickListener;
import butterknife.internal.Utils;

public class InstalledAppsAdapter$GroupAppViewHolder_ViewBinding implements Unbinder {
    private InstalledAppsAdapter.GroupAppViewHolder target;

    private View cvContainerView;

    @UiThread
    public InstalledAppsAdapter$GroupAppViewHolder_ViewBinding(
        final InstalledAppsAdapter.GroupAppViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_name, "field 'tvName'", TextView.class);
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_close, "field 'imvClose'", ImageView.class);
        // The card is found only for its click, so the holder gets no field for it.
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onGroupItemClick'");
        cvContainerView = view;
        view.setOnClickListener(new GroupAppViewHolderClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // As in the other bindings, a null target means unbind already ran.
        InstalledAppsAdapter.GroupAppViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.imvClose = null;

        cvContainerView.setOnClickListener(null);
        cvContainerView = null;
    }
}
