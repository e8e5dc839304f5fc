/*
 * Binds FingerPrintFragment's note text and two buttons to its fields, and attaches click
 * listeners to the enable, not-now and back buttons. The back button gets a listener but no field.
 * unbind clears the fields and listeners and may run only once.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.BackClickListener;
import unnamed.NotNowClickListener;
import unnamed.UseFingerPrintClickListener;
import butterknife.internal.Utils;

public class FingerPrintFragment_ViewBinding implements Unbinder {
  private FingerPrintFragment target;

  private View enableView;

  private View notNowView;

  private View backView;

  @UiThread
  public FingerPrintFragment_ViewBinding(final FingerPrintFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws with the quoted
    // description.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stronglock_btn_enable, "field 'btnEnable' and method 'useFingerPrint'");
    target.btnEnable = Utils.castView(view, R.id.stronglock_btn_enable, "field 'btnEnable'", Button.class);
    enableView = view;
    view.setOnClickListener(new UseFingerPrintClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_not_now, "field 'btnNotNow' and method 'notUseFingerPrintNow'");
    target.btnNotNow = Utils.castView(view, R.id.stronglock_btn_not_now, "field 'btnNotNow'", Button.class);
    notNowView = view;
    view.setOnClickListener(new NotNowClickListener(this, target));
    // For the back button, only the view is kept, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.stronglock_btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    FingerPrintFragment target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNote = null;
    target.btnEnable = null;
    target.btnNotNow = null;

    // Each listener is detached before its view reference is dropped.
    enableView.setOnClickListener(null);
    enableView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
