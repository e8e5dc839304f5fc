/*
 * Binds the base dialog's title, text field and two buttons into its fields and attaches a click
 * listener object to each button; unbind reverses this. One listener object serves the left
 * button, whose description names the field, onClick and onClickLeft. unbind nulls the target's
 * view fields and both listeners, and can run only once.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.BaseDialogLeftClickListener;
import unnamed.BaseDialogRightClickListener;
import butterknife.internal.Utils;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    View view;
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_title, "field 'tvTile'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.stronglock_edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stronglock_btn_left, "field 'btnLeft', method 'onClick', and method 'onClickLeft'");
    // castView checks that the found view is a Button and fails with the field description if it
    // is not.
    target.btnLeft = Utils.castView(view, R.id.stronglock_btn_left, "field 'btnLeft'", Button.class);
    viewLeft = view;
    view.setOnClickListener(new BaseDialogLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.stronglock_btn_right, "field 'btnRight'", Button.class);
    viewRight = view;
    view.setOnClickListener(new BaseDialogRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled afterwards.
    BaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvTile = null;
    target.edtContent = null;
    target.btnLeft = null;
    target.btnRight = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
