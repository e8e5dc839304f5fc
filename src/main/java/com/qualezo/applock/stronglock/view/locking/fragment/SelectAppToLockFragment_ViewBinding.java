/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout. The
 * constructor finds the four required views in source and assigns them to the target. Utils
 * reports a missing view with the description string passed in. The done button gets a
 * SelectAppClickListener holding this binding and the fragment. unbind undoes all of it once, and
 * a second call throws.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import unnamed.SelectAppClickListener;
import butterknife.internal.Utils;

public class SelectAppToLockFragment_ViewBinding implements Unbinder {
  private SelectAppToLockFragment target;

  /**
   * Held here so that unbind can detach the click listener after the fragment's btnDone field has
   * been nulled.
   */
  private View btnDoneView;

  @UiThread
  public SelectAppToLockFragment_ViewBinding(final SelectAppToLockFragment target, View source) {
    this.target = target;

    View view;
    target.rvAllApps = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_all_apps, "field 'rvAllApps'", EmptyRecyclerView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
    view = Utils.findRequiredView(source, R.id.stronglock_btn_done_button, "field 'btnDone' and method 'onClick'");
    target.btnDone = view;
    btnDoneView = view;
    view.setOnClickListener(new SelectAppClickListener(this, target
    ));
    target.emptyView = Utils.findRequiredView(source, R.id.stronglock_tv_no_result_search, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public final void unbind() {
    final SelectAppToLockFragment target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllApps = null;
    target.viewRoot = null;
    target.btnDone = null;
    target.emptyView = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
