/*
 * Lets the user pick a security question from a spinner and enter its answer, then saves both
 * through ThemeManager. Saving is started either by the change button or by the keyboard's Done
 * action. A blank answer shows a toast and keeps the screen open, while a successful save shows a
 * toast and finishes.
 */
package com.qualezo.applock.stronglock.view.config;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;

import unnamed.AppUtils;
import unnamed.ThemeManager;

/**
 * Activity to change question.
 */
public class ChangeQuestionActivity extends MyBasicActivity implements TextView.OnEditorActionListener,
        ViewToolBar.ItfToolbarClickListener {

    @BindView(R.id.stronglock_questions)
    Spinner spQuestions;
    @BindView(R.id.stronglock_answer)
    EditText mEdtAnswer;
    @BindView(R.id.stronglock_activity_change_question)
    View viewRoot;
    private ViewToolBar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_question);
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.listener = this;
        toolBar.setTitle(getString(R.string.stronglock_title_change_security_question));
        toolBar.setRightVisibility(View.INVISIBLE);
        mEdtAnswer.setOnEditorActionListener(this);
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    public final void onRightClick() {
        // do nothing
    }

    /**
     * Referenced by name, presumably from the layout's onClick attribute; it ignores the boolean
     * that saveQuestion returns.
     */
    public void btChangeClick(View view){
        saveQuestion();
    }

    private boolean saveQuestion() {
        String answer = mEdtAnswer.getText().toString();
        // An answer that is empty or only whitespace is refused with a toast, and nothing is
        // stored.
        if (answer == null || answer.trim().isEmpty()) {
            AppUtils.showToast(getString(R.string.stronglock_forgot_pass_no_answer));
            return false;
        }
        // The question is stored as the spinner position in text form; for example, the third item
        // becomes "2".
        String question = "" + spQuestions.getSelectedItemPosition();
        // The answer is stored as typed; trim is used only for the emptiness check above.
        ThemeManager.getInstance().setRestoreQuestion(ChangeQuestionActivity.this, question, answer);
        AppUtils.showToast(getString(R.string.stronglock_action_change_security_question_success));
        finish();
        return true;
    }

    public void btCancelClick(View view){
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only when Done is pressed and the save fails, so the event is consumed and
        // the keyboard stays open. Otherwise it returns false and the default handling applies.
        return actionId == EditorInfo.IME_ACTION_DONE && !saveQuestion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
