/*
 * Stores the guide dialog's ok text view and view pager into its fields and attaches click
 * listeners to the ok and cancel views, each built from this binding and the dialog. unbind
 * reverses this once: it nulls the dialog's fields, detaches both listeners and throws if called
 * again.
 */
package com.qualezo.applock.stronglock.view.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.HideGuideClickListener1;
import unnamed.HideGuideClickListener2;
import butterknife.internal.Utils;

public class HideMySelfGuideDialogFragment_ViewBinding implements Unbinder {
  private HideMySelfGuideDialogFragment target;

  private View okView;

  private View cancelView;

  @UiThread
  public HideMySelfGuideDialogFragment_ViewBinding(final HideMySelfGuideDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stronglock_tv_ok, "field 'tvOk' and method 'onClick'");
    // The ok view is looked up once and reused both as the tvOk field, cast to TextView, and as a
    // click target.
    target.tvOk = Utils.castView(view, R.id.stronglock_tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new HideGuideClickListener1(this, target));
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.stronglock_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.stronglock_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new HideGuideClickListener2(this, target));
  }

  @CallSuper
  @Override
  public final void unbind() {
    // Copied into a local so the dialog's fields can still be cleared after this.target is nulled.
    HideMySelfGuideDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.viewPager = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
