/*
 * Fills the activity's root view and code field from the inflated layout, and clears both again on
 * unbind.
 */
package com.qualezo.applock.stronglock.view.losspass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class LossPassActivity_ViewBinding implements Unbinder {
  private LossPassActivity target;

  @UiThread
  public LossPassActivity_ViewBinding(LossPassActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and names the field in the
    // message.
    target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_activity_forgot_pass, "field 'viewRoot'");
    target.mEdtCodeToResetPass = Utils.findRequiredViewAsType(source, R.id.stronglock_edt_code_to_reset_pass, "field 'mEdtCodeToResetPass'", EditText.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LossPassActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.mEdtCodeToResetPass = null;
  }
}
