/*
 * Connects the three buttons of the pro-version dialog to click listener objects and removes them
 * on unbind. The constructor looks up each button by id in the inflated view, keeps a reference to
 * it and sets a listener built from this binding and the dialog. unbind can run only once.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.AskProBuyClickListener;
import unnamed.AskProLaterClickListener;
import unnamed.AskProNoThankClickListener;
import butterknife.internal.Utils;

public class AskGetProversionDialog_ViewBinding implements Unbinder {
  private AskGetProversionDialog target;

  private View viewNoThank;

  private View viewLater;

  private View viewOkBuy;

  @UiThread
  public AskGetProversionDialog_ViewBinding(final AskGetProversionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found in the inflated view, and the description
    // string is used in that failure message.
    view = Utils.findRequiredView(source, R.id.stronglock_btn_no_thank, "method 'onClick'");
    viewNoThank = view;
    view.setOnClickListener(new AskProNoThankClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_later, "method 'onClick'");
    viewLater = view;
    view.setOnClickListener(new AskProLaterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_ok_buy, "method 'onClick'");
    viewOkBuy = view;
    view.setOnClickListener(new AskProBuyClickListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    viewNoThank.setOnClickListener(null);
    viewNoThank = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
    viewOkBuy.setOnClickListener(null);
    viewOkBuy = null;
  }
}
