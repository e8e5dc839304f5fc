/*
 * Recovers a forgotten lock password with a security question: the user picks a question in a
 * spinner and types an answer, and both are compared here with the recovery question and answer
 * stored in preferences. A match hands off to the presenter's completeReset, and a mismatch shows
 * a message. The mail option instead opens the code-based screen with this screen's extras. The
 * presenter callbacks, the toolbar and the back handling work as in LossPassActivity, including
 * passing on EXTRA_OPEN_RESET_PASS_FROM_SERVICE and broadcasting the lock-popup request on back
 * when that flag is set.
 */
package com.qualezo.applock.stronglock.view.losspass;

import android.app.Activity;
import android.content.Intent;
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
import com.qualezo.applock.stronglock.view.config.DoLockActivity;
import com.qualezo.applock.stronglock.view.myview.InputYouSecurityMailDialog;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;

import unnamed.ForgotPasswordPresenter;
import unnamed.LossPassByQuestionMailDialogListener;
import unnamed.ThemePrefs;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.AppLockHelper;

public class LossPassByQuestionActivity extends MyBasicActivity implements TextView.OnEditorActionListener, ForgotPassMvpView, ItfToolbarClickListener {

    @BindView(R.id.stronglock_activity_forgot_pass_by_question)
    View viewRoot;

    @BindView(R.id.stronglock_recover_password_answer)
    EditText mEdtAnswer;

    @BindView(R.id.stronglock_recover_password_questions)
    Spinner spQuestions;

    private ViewToolBar toolbar;

    private ForgotPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_pass_by_question);


        // The presenter is wired to this activity and its intent before binding; its view later
        // supplies the Context used to read preferences.
        presenter = new ForgotPasswordPresenter();
        presenter.view = this;
        presenter.intent = getIntent();

        ButterKnife.bind(this);

        toolbar = new ViewToolBar(this, viewRoot);
        toolbar.listener = this;
        toolbar.setTitle(getString(R.string.stronglock_forgot_password));
        toolbar.setRightVisibility(View.INVISIBLE);

        // The keyboard's Done key submits the answer through onEditorAction.
        mEdtAnswer.setOnEditorActionListener(this);
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    public final void onRightClick() {

    }

    public static void showSuccessMessage(LossPassByQuestionActivity activity, int resId) {
        activity.showToast(R.string.stronglock_msg_success);
    }

    @Override
    public final void finishWithSuccess(){
        setResult(Activity.RESULT_OK);
        finish();
    }

    /*---------------------------------------------------------------------------------------------
     *------------------------------ViewListener----------------------------
     *---------------------------------------------------------------------------------------------*/

    /**
     * The mail option: opens LossPassActivity, which sends the verification code and checks it,
     * with this screen's extras.
     *
     * @param view the clicked view
     */
    public void onClickSendVerifyCode(View view) {
        // putExtras(Intent) copies all of this intent's extras, so the service flag reaches the
        // mail screen too; this screen stays underneath it.
        startActivity(new Intent(this, LossPassActivity.class).putExtras(getIntent()));
    }

    public void onClickResetPassword(View view) {
        final String answer = mEdtAnswer.getText().toString();
        // A blank answer or one made only of spaces stops here with a message.
        if (answer == null || answer.trim().isEmpty()) {
            AppUtils.showMessage(getString(R.string.stronglock_forgot_pass_no_answer));
            return;
        }
        // The question is compared as its spinner position written as text, so the third item
        // gives "2"; reordering the spinner's items changes which saved question matches.
        String strQuestion = "" + spQuestions.getSelectedItemPosition();

        // Compare the selected question and the answer with the saved recovery ones
        String trimmedAnswer = answer.trim();
        // Both values are read from the same preferences through the presenter's view Context;
        // missing keys fall back to the default given here.
        ForgotPasswordPresenter.preparePrefs();
        String savedQuestion = ThemePrefs.getInstance(presenter.view.getContext()).preferences
                .getString("stronglock_key_restore_question", "");
        ForgotPasswordPresenter.preparePrefs();
        String savedAnswer = ThemePrefs.getInstance(presenter.view.getContext()).preferences
                .getString("stronglock_key_restore_answer", "");
        // The question must match exactly, while the answer ignores case and the typed answer is
        // trimmed: a saved "Blue" accepts " blue ". The saved answer itself is not trimmed.
        if (savedQuestion.equals(strQuestion) && savedAnswer.equalsIgnoreCase(trimmedAnswer)) {
            // The return keeps the failure message from showing after a successful reset.
            presenter.completeReset();
            return;
        }
        AppUtils.showMessageRes(R.string.stronglock_forgot_pass_answer_not_correct);
    }

    @Override
    public final void navigateToResetPassword() {
        // The flag is passed on only when it is true in this screen's extras, which decides
        // whether the reset screen broadcasts or goes home.
        Intent intent = new Intent(this, ResetNewPasswdActivity.class);
        if(getIntent().getExtras() != null &&
            getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false))
        {
            intent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
        }
        startActivity(intent);
    }

    @Override
    public final void navigateToDoLock() {
        // Finishing removes this screen, so back from the lock settings screen does not return
        // here.
        launchActivity(DoLockActivity.class);
        finish();
    }

    @Override
    public final void showSecurityMailDialog() {
        InputYouSecurityMailDialog dialog = InputYouSecurityMailDialog.newInstance();
        // This screen's own listener type is attached, built around this activity.
        dialog.listener3 = new LossPassByQuestionMailDialogListener(this);
        AppLockHelper.showDialog(this, dialog, "InputYouSecurityMailDialog");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is consumed and submits the answer; any other action id returns
        // false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickResetPassword(null);
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        if(getIntent().getExtras() != null &&
            getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false))
        {
            // The broadcast comes first, then the task moves back, and super.onBackPressed still
            // runs afterwards.
            sendBroadcast(new Intent("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP"));
            Logger.log("sendBroadcast INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP");

            moveTaskToBack(true);
        }
        super.onBackPressed();
    }
}
