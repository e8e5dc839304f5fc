/*
 * Binds a theme cell's views to ThemeAdapter.MyViewHolder, and unbind undoes the binding. The
 * constructor finds the theme image and the check image by id, and routes container clicks through
 * ThemeViewHolderClickListener. Both lookups are required, so a layout without these ids fails
 * when the holder is created.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.ThemeViewHolderClickListener;
import butterknife.internal.Utils;

public class ThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ThemeAdapter.MyViewHolder target;
    private View containerView;

    @UiThread
    public ThemeAdapter$MyViewHolder_ViewBinding(final ThemeAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.imvTheme = Utils.findRequiredViewAsType(source, R.id.stronglock_img_theme, "field 'imvTheme'", ImageView.class);
        target.imvSelected = Utils.findRequiredViewAsType(source, R.id.stronglock_img_item_them_check, "field 'imvSelected'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
        this.containerView = view;
        view.setOnClickListener(new ThemeViewHolderClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeAdapter.MyViewHolder target = this.target;
        // A second call to unbind hits this check and throws, because the first call already set
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imvTheme = null;
        target.imvSelected = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
