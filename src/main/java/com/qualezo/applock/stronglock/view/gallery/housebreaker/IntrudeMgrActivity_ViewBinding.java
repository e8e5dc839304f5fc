/*
 * Connects IntrudeMgrActivity's annotated fields and click method to views in its layout;
 * ButterKnife.bind finds this class by the activity's class name plus _ViewBinding. The
 * constructor fills the fields and wires three click views. unbind reverses both, after which the
 * binding cannot be used again.
 */
package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.IntrudeMgrButtonClickHandler;
import unnamed.IntrudeMgrTapClickHandler;
import unnamed.IntrudeMgrViewClickHandler;
import butterknife.internal.Utils;

public class IntrudeMgrActivity_ViewBinding implements Unbinder {
  private IntrudeMgrActivity target;

  private View viewDelete;

  private View viewSaveToGallery;

  private View viewCancel;

  @UiThread
  public IntrudeMgrActivity_ViewBinding(final IntrudeMgrActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks that id, instead of failing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.stronglock_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolBar = Utils.findOptionalViewAsType(source, R.id.stronglock_tool_bar, "field 'toolBar'", Toolbar.class);
    target.llBottomNavContainer = Utils.findOptionalViewAsType(source, R.id.stronglock_ll_bottom_nav_container, "field 'llBottomNavContainer'", LinearLayout.class);
    target.rlViewRoot = Utils.findOptionalViewAsType(source, R.id.stronglock_rl_view_root, "field 'rlViewRoot'", RelativeLayout.class);
    target.viewAd = Utils.findOptionalViewAsType(source, R.id.stronglock_view_ad, "field 'viewAd'", FrameLayout.class);

    // The three click views are required, so a missing id fails binding at once. Each view is kept
    // so unbind can detach its listener, and each handler receives both this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.stronglock_tv_save_to_gallery, "method 'onViewClicked'");
    viewSaveToGallery = view;
    view.setOnClickListener(new IntrudeMgrButtonClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_tv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new IntrudeMgrViewClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new IntrudeMgrTapClickHandler(this, target));
  }

  @CallSuper
  @Override
  public final void unbind() {
    IntrudeMgrActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolBar = null;
    target.llBottomNavContainer = null;
    target.rlViewRoot = null;
    target.viewAd = null;

    // Listeners are detached so later clicks on these views reach no handler.
    viewSaveToGallery.setOnClickListener(null);
    viewSaveToGallery = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
