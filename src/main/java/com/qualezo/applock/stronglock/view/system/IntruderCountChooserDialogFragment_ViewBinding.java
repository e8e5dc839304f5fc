/*
 * Looks up the required radio group and stores it in the dialog's field; a single allowed unbind
 * clears that field. No listeners are attached.
 */
package com.qualezo.applock.stronglock.view.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class IntruderCountChooserDialogFragment_ViewBinding implements Unbinder {
  private IntruderCountChooserDialogFragment target;

  @UiThread
  public IntruderCountChooserDialogFragment_ViewBinding(IntruderCountChooserDialogFragment target,
      View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.stronglock_rgOpinion, "field 'radioGroup'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    // Held in a local so the field can be cleared after this.target is nulled, which makes a
    // repeat call throw.
    IntruderCountChooserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
