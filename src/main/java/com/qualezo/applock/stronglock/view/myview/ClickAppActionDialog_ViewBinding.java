/*
 * Binds the app-action dialog's lock button, icon and progress bar into its fields. It also
 * attaches click listener objects to the lock button, the root view and the open button, each
 * built from this binding and the dialog. unbind nulls those fields, detaches the listeners and
 * throws if it runs twice.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.ClickAppOpenClickListener;
import unnamed.ClickAppRootClickListener;
import unnamed.ClickAppUnlockClickListener;
import butterknife.internal.Utils;

public class ClickAppActionDialog_ViewBinding implements Unbinder {
  private ClickAppActionDialog target;

  private View viewUnlock;

  private View viewRoot;

  private View viewOpen;

  @UiThread
  public ClickAppActionDialog_ViewBinding(final ClickAppActionDialog target, View source) {
    this.target = target;

    View view;
    // The lock button is looked up once and used both for the field, cast to TextView, and for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.stronglock_btn_unlock, "field 'btnLockUnlock' and method 'onClick'");
    target.btnLockUnlock = Utils.castView(view, R.id.stronglock_btn_unlock, "field 'btnLockUnlock'", TextView.class);
    viewUnlock = view;
    view.setOnClickListener(new ClickAppUnlockClickListener(this, target));
    target.imvApp = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_app, "field 'imvApp'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.stronglock_progressbar, "field 'mProgressBar'", ProgressBar.class);
    // The root view has no field, so only its view reference is kept, so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.stronglock_view_root, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new ClickAppRootClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new ClickAppOpenClickListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    ClickAppActionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes a second unbind fail on the null check.
    this.target = null;

    target.btnLockUnlock = null;
    target.imvApp = null;
    target.mProgressBar = null;

    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
