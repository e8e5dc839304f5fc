/*
 * View contract for the passcode setup screen, through which a presenter applies a theme, shows
 * the type, hint and errors, and reports clearing or confirmation.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import unnamed.PasscodeTheme;

public interface SetupPasscodeMvpView extends BaseMvpView {

    void showPasscodeSettings(PasscodeTheme passcodeTheme);

    void showPasscodeError(String errorMessage);

    void showPasscodeType(int passcodeType);

    void showPasscodeHint(String hint);

    void onPasscodeCleared();

    void onPasscodeConfirmed();

}
