/*
 * Recovers a forgotten lock password with a code: the user asks for a verification code, types it
 * in, and the presenter checks it and calls back through ForgotPassMvpView to finish, open the
 * new-password screen, open the lock settings screen or show the security-mail dialog. The
 * presenter is created first and given this activity and its launching intent. When the launch
 * extra EXTRA_OPEN_RESET_PASS_FROM_SERVICE is true, it is passed on to the reset screen. In that
 * case back also broadcasts a request to show the lock popup and sends the task to the background.
 */
package com.qualezo.applock.stronglock.view.losspass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import unnamed.LossPassMailDialogListener;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.AppLockHelper;

public class LossPassActivity extends MyBasicActivity implements TextView.OnEditorActionListener,
    ForgotPassMvpView,
    ItfToolbarClickListener {

    @BindView(R.id.stronglock_activity_forgot_pass)
    View viewRoot;

    @BindView(R.id.stronglock_edt_code_to_reset_pass)
    EditText mEdtCodeToResetPass;

    private ViewToolBar toolbar;

    private ForgotPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_pass);


        // The presenter's view and intent fields are filled here, before binding, so they are set
        // before any click handler calls the presenter.
        presenter = new ForgotPasswordPresenter();
        presenter.view = this;
        presenter.intent = getIntent();

        // Binding must follow setContentView because it looks up the annotated views in the
        // inflated layout; viewRoot is needed just below for the toolbar.
        ButterKnife.bind(this);

        toolbar = new ViewToolBar(this, viewRoot);
        toolbar.listener = this;
        toolbar.setTitle(getString(R.string.stronglock_forgot_password));
        // The right toolbar button is hidden, and its click handler does nothing.
        toolbar.setRightVisibility(View.INVISIBLE);

        // Lets the keyboard's Done key submit the code through onEditorAction.
        mEdtCodeToResetPass.setOnEditorActionListener(this);
    }

    @Override
    public final void onLeftClick() {
        // The left toolbar button acts as back, so it gets the same broadcast and background
        // handling as the system back key.
        onBackPressed();
    }

    @Override
    public final void onRightClick() {

    }

    public static void showSuccessMessage(LossPassActivity activity, int resId) {
        activity.showToast(R.string.stronglock_msg_success);
    }

    @Override
    public final void finishWithSuccess(){
        // RESULT_OK reaches the caller only if it started this screen for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /*---------------------------------------------------------------------------------------------
     *------------------------------ViewListener----------------------------
     *---------------------------------------------------------------------------------------------*/

    /**
     * Asks the presenter to send a verification code.
     *
     * @param view the clicked view
     */
    public void onClickSendVerifyCode(View view) {
        presenter.sendVerifyCode();
    }

    public void onClickResetPassword(View view) {
        // An empty code is rejected with a message and never reaches the presenter; the text is
        // not trimmed, so a code made only of spaces is still passed on.
        final String code = mEdtCodeToResetPass.getText().toString();
        if (code.isEmpty()) {
            AppUtils.showMessage(getString(R.string.stronglock_enter_reset_code));
            return;
        }
        presenter.onClickResetPassword(code);
    }

    @Override
    public final void navigateToResetPassword() {
        // The flag is copied only when it is present and true in this screen's own extras; without
        // it, the reset screen starts the home activity on success instead of broadcasting.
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
        // The dialog's listener is built around this activity, and the tag names the dialog when
        // it is shown.
        dialog.listener3 = new LossPassMailDialogListener(this);
        AppLockHelper.showDialog(this, dialog, "InputYouSecurityMailDialog");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is consumed; any other action id returns false and gets the default
        // handling.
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
            // runs afterwards, so the default back handling also applies in this case.
            sendBroadcast(new Intent("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP"));
            Logger.log("sendBroadcast INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP");

            moveTaskToBack(true);
        }
        super.onBackPressed();
    }
}
