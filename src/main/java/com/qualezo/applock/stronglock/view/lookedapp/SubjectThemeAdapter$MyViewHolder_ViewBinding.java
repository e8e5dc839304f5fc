/*
 * Binds a subject-theme row's views to SubjectThemeAdapter.MyViewHolder, and unbind reverses the
 * binding. The constructor finds the preview image, the check image and the title by id. It wires
 * container clicks through SubjectThemeClickListener. Each lookup is required, so a layout missing
 * one of these ids fails when the holder is created.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.SubjectThemeClickListener;
import butterknife.internal.Utils;

public class SubjectThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SubjectThemeAdapter.MyViewHolder target;
    private View containerView;

    @UiThread
    public SubjectThemeAdapter$MyViewHolder_ViewBinding(final SubjectThemeAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.stronglock_img_item_theme_preview, "field 'imgPreview'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.stronglock_img_item_them_check, "field 'imgCheck'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_subject, "field 'tvName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.stronglock_view_container, "method 'onClick'");
        this.containerView = view;
        view.setOnClickListener(new SubjectThemeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectThemeAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgPreview = null;
        target.imgCheck = null;
        target.tvName = null;
        // Removing the listener drops the container's reference to this binding and its holder.
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
