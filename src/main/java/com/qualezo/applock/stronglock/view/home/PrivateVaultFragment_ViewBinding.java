/*
 * Fills and clears PrivateVaultFragment's three view fields. The constructor looks up each view by
 * ID under the given root, and unbind sets the fields back to null; the fragment calls unbind from
 * onDestroyView.
 */
package com.qualezo.applock.stronglock.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import butterknife.internal.Utils;

public class PrivateVaultFragment_ViewBinding implements Unbinder {
  private PrivateVaultFragment target;

  @UiThread
  public PrivateVaultFragment_ViewBinding(PrivateVaultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or has the wrong view type, so the
    // layout must contain all three views.
    target.rvVault = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_vault, "field 'rvVault'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.stronglock_empty_view, "field 'emptyView'", BlankContentView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.stronglock_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PrivateVaultFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVault = null;
    target.emptyView = null;
    target.mProgressBar = null;
  }
}
