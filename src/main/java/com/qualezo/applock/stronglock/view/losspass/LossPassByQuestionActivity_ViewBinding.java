/*
 * Fills the question screen's root view, answer field and question spinner from its layout, and
 * clears all three on unbind.
 */
package com.qualezo.applock.stronglock.view.losspass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class LossPassByQuestionActivity_ViewBinding implements Unbinder {
  private LossPassByQuestionActivity target;

  @UiThread
  public LossPassByQuestionActivity_ViewBinding(LossPassByQuestionActivity target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_activity_forgot_pass_by_question, "field 'viewRoot'");
    // findRequiredViewAsType also checks the view's class, and throws if the id is absent or the
    // view is of another type.
    target.mEdtAnswer = Utils.findRequiredViewAsType(source, R.id.stronglock_recover_password_answer, "field 'mEdtAnswer'", EditText.class);
    target.spQuestions = Utils.findRequiredViewAsType(source, R.id.stronglock_recover_password_questions, "field 'spQuestions'", Spinner.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LossPassByQuestionActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat unbind fails on this check
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.viewRoot = null;
    target.mEdtAnswer = null;
    target.spQuestions = null;
  }
}
