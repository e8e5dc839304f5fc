/*
 * ButterKnife binding for ViewToolBar: the constructor finds the required views in the source
 * layout, assigns them to the target's fields and attaches left and right click listeners, and
 * unbind reverses all of this. The two clickable views are kept here so their listeners can be
 * detached later.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.ToolbarLeftClickListener;
import unnamed.ToolbarRightClickListener;
import butterknife.internal.Utils;

public class ViewToolBar_ViewBinding implements Unbinder {
    private ViewToolBar target;
    private View leftView;
    private View rightView;

    @UiThread
    public ViewToolBar_ViewBinding(final ViewToolBar target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, if the id is missing or has the wrong
        // type, so a layout lacking any of these four views cannot be bound.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.stronglock_tool_bar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.stronglock_img_left, "field 'imgLeft' and method 'onClick'");
        target.imgLeft = Utils.castView(view, R.id.stronglock_img_left, "field 'imgLeft'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new ToolbarLeftClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.stronglock_img_right, "field 'imgRight' and method 'onClick'");
        target.imgRight = Utils.castView(view2, R.id.stronglock_img_right, "field 'imgRight'", ImageView.class);
        rightView = view2;
        view2.setOnClickListener(new ToolbarRightClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_title, "field 'tvTitle'", TextView.class);
    }

    /**
     * Clearing target first makes a second call throw "Bindings already cleared."; afterwards the
     * toolbar's view fields are null, so setters other than setTitle would throw
     * NullPointerException until it is bound again.
     */
    @Override
    @CallSuper
    public final void unbind() {
        ViewToolBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.tvTitle = null;
        // Listeners are detached before the view references are dropped, since afterwards there is
        // no handle left to reach those views.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
