/*
 * Attaches a click listener to each of the rating dialog's three buttons, building each listener
 * from this binding and the dialog, and removes them again on unbind. The constructor needs all
 * three ids in the source view, because findRequiredView throws when one is missing. unbind may
 * run only once.
 */
package com.qualezo.applock.stronglock.view.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.ConfirmRatingClickListener1;
import unnamed.ConfirmRatingClickListener2;
import unnamed.ConfirmRatingClickListener3;
import butterknife.internal.Utils;

public class ConfirmRatingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the already-unbound flag.
   */
  private ConfirmRatingDialogFragment target;

  private View cancelButton;

  private View laterButton;

  private View rateButton;

  @UiThread
  public ConfirmRatingDialogFragment_ViewBinding(final ConfirmRatingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stronglock_btn_cancel, "method 'onViewClicked'");
    cancelButton = view;
    view.setOnClickListener(new ConfirmRatingClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_later, "method 'onViewClicked'");
    laterButton = view;
    view.setOnClickListener(new ConfirmRatingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_rate, "method 'onViewClicked'");
    rateButton = view;
    view.setOnClickListener(new ConfirmRatingClickListener3(this, target));
  }

  @CallSuper
  @Override
  public final void unbind() {
    // Because target is cleared right after this check, any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping each listener releases the references the buttons held to this binding and the
    // dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    laterButton.setOnClickListener(null);
    laterButton = null;
    rateButton.setOnClickListener(null);
    rateButton = null;
  }
}
