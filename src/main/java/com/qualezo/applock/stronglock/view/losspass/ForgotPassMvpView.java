/*
 * Screen callbacks a forgot-password presenter calls to show the mail dialog, finish, or navigate
 * onward.
 */
package com.qualezo.applock.stronglock.view.losspass;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

public interface ForgotPassMvpView extends BaseMvpView {

    void showSecurityMailDialog();

    void finishWithSuccess();

    void navigateToResetPassword();

    void navigateToDoLock();
}
