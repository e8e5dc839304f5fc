/*
 * Password re-entry screen built on UnlockOnResumeActivity. A correct password sets RESULT_OK
 * before the base handling. Forgot-password opens LossPassByQuestionActivity for a result under
 * request code 14123, and a successful recovery there counts as a correct entry. Back simply
 * finishes, and the layout comes from activity_reenter_pass.
 */
package com.qualezo.applock.stronglock.view.unlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;

import unnamed.AnimationRes;
import unnamed.Logger;

public class ReenterPassActivity extends UnlockOnResumeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("ReenterPassActivity");
    }

    @Override
    public final UnlockView getUnlockView() {
        return findViewById(R.id.stronglock_view_unlock_app);
    }

    @Override
    public final void onCheckPassedWith(String password) {
        // The result is set first, so it is in place whatever the base handling does next.
        setResult(Activity.RESULT_OK);
        super.onCheckPassedWith(password);
    }

    @Override
    public void OnClickForgotPassword(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        // Goes to the recovery screen through onCheckPassed rather than launching it here.
        onCheckPassed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful recovery counts as a correct password
        if (requestCode == 14123
                && resultCode == Activity.RESULT_OK) {
            // An empty string is passed because no password was typed.
            onCheckPassedWith("");
        }
    }

    @Override
    public final void onCheckPassed() {
        Intent intent = new Intent(this, LossPassByQuestionActivity.class);
        // Sets EXTRA_FORGOT_SECONDARY_PASSWORD to true; the request code must match the 14123
        // checked in onActivityResult.
        intent.putExtra("EXTRA_FORGOT_SECONDARY_PASSWORD", true);
        startActivityForResult(intent, 14123);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_reenter_pass;
    }
}
