/*
 * Connects a SelectAppsLockAdapter.ViewHolder to the views in its item layout and later releases
 * them. The constructor finds each required view in the item root, stores it in the holder's
 * fields, and attaches click listeners to the card and the check box. unbind reverses all of that
 * and may run only once.
 */
package com.qualezo.applock.stronglock.view.locking.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.AppItemClickListener;
import unnamed.AppItemTapListener;
import butterknife.internal.Utils;

/**
 * The type View holder_ view binding.
 */
public class SelectAppsLockAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectAppsLockAdapter.ViewHolder target;

    /**
     * Kept so unbind can still detach the card's listener after the holder's own field has been
     * cleared.
     */
    private View containerView;
    private View switchLockView;

    /**
     * Instantiates a new View holder_ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public SelectAppsLockAdapter$ViewHolder_ViewBinding(SelectAppsLockAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a missing view fails when the
        // row is bound rather than as a later null.
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "field 'cvContainer' and method 'onClick'");
        target.cvContainer = Utils.castView(view, R.id.stronglock_cv_container, "field 'cvContainer'", CardView.class);
        containerView = view;
        // Each of the two clickable views gets a listener object built from this binding and the
        // holder.
        view.setOnClickListener(new AppItemClickListener(this,target));
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_note, "field 'tvNote'", TextView.class);
        target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stronglock_switch_lock, "field 'switchLock' and method 'onClick'");
        target.switchLock = Utils.castView(view, R.id.stronglock_switch_lock, "field 'switchLock'", AppCompatCheckBox.class);
        switchLockView = view;
        view.setOnClickListener(new AppItemTapListener(this,target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        SelectAppsLockAdapter.ViewHolder target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cvContainer = null;
        target.tvNote = null;
        target.imvThumbnail = null;
        target.tvName = null;
        target.switchLock = null;

        // The listeners are removed so the views no longer refer to this binding or to the holder.
        containerView.setOnClickListener(null);
        containerView = null;
        switchLockView.setOnClickListener(null);
        switchLockView = null;
    }
}
