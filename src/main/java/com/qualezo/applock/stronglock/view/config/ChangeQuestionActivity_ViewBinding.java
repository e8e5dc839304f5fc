/*
 * Fills the activity's three view fields by id when the activity is bound, and nulls them in
 * unbind, which can be called only once. No click listeners are attached here.
 */
package com.qualezo.applock.stronglock.view.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class ChangeQuestionActivity_ViewBinding implements Unbinder {
  private ChangeQuestionActivity target;

  @UiThread
  public ChangeQuestionActivity_ViewBinding(ChangeQuestionActivity target, View source) {
    this.target = target;

    // Required lookups fail if an id is absent from the layout, so the fields are never left null
    // after binding.
    target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_activity_change_question, "field 'viewRoot'");
    target.mEdtAnswer = Utils.findRequiredViewAsType(source, R.id.stronglock_answer, "field 'mEdtAnswer'", EditText.class);
    target.spQuestions = Utils.findRequiredViewAsType(source, R.id.stronglock_questions, "field 'spQuestions'", Spinner.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ChangeQuestionActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.mEdtAnswer = null;
    target.spQuestions = null;
  }
}
