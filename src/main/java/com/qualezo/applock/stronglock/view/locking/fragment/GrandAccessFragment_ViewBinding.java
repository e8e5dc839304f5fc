/*
 * Binds GrandAccessFragment's views to its fields and attaches click listeners to the
 * turn-on-usage-access button and the submit layout. Every view is required except the turn-on
 * button's container, which uses plain findViewById and may be null. unbind clears all fields and
 * both listeners and may run only once.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.MyButton;

import unnamed.GrandAccessClickListener;
import unnamed.GrandAccessTapListener;
import butterknife.internal.Utils;

public class GrandAccessFragment_ViewBinding implements Unbinder {
  private GrandAccessFragment target;

  private View turnOnUseAccessView;

  private View submitView;

  @UiThread
  public GrandAccessFragment_ViewBinding(final GrandAccessFragment target, View source) {
    this.target = target;

    View view;
    // The turn-on button is both a field and a click source, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.stronglock_btn_turn_on_use_access, "field 'btnTurnOnUseAccess' and method 'onClick'");
    target.btnTurnOnUseAccess = Utils.castView(view, R.id.stronglock_btn_turn_on_use_access, "field 'btnTurnOnUseAccess'", MyButton.class);
    turnOnUseAccessView = view;
    view.setOnClickListener(new GrandAccessClickListener(this, target));
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.stronglock_recover_password_answer, "field 'edtAnswer'", EditText.class);
    target.layoutGrandAccessContainer = Utils.findRequiredView(source, R.id.stronglock_layout_enable_access_container, "field 'layoutGrandAccessContainer'");
    // Plain lookup with no check: null when the layout has no such view, matching the field's
    // @Nullable.
    target.layoutBtnTurnUseAccess = source.findViewById(R.id.stronglock_layout_btn_turn_on_use_access);
    target.tvRecoverPass = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_email_to_reset_pass, "field 'tvRecoverPass'", TextView.class);
    target.tvTitleEnableAccess = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_title_enable_access, "field 'tvTitleEnableAccess'", TextView.class);
    target.imvLogoUseAccess = Utils.findRequiredViewAsType(source, R.id.stronglock_img_logo_use_access, "field 'imvLogoUseAccess'", ImageView.class);
    target.spQuestions = Utils.findRequiredViewAsType(source, R.id.stronglock_recover_password_questions, "field 'spQuestions'", Spinner.class);
    // The submit layout has a listener but no field; its view is kept only so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.stronglock_layout_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new GrandAccessTapListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    GrandAccessFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTurnOnUseAccess = null;
    target.edtAnswer = null;
    target.layoutGrandAccessContainer = null;
    target.layoutBtnTurnUseAccess = null;
    target.tvRecoverPass = null;
    target.tvTitleEnableAccess = null;
    target.imvLogoUseAccess = null;
    target.spQuestions = null;

    // Listeners are detached before the view references are dropped.
    turnOnUseAccessView.setOnClickListener(null);
    turnOnUseAccessView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
