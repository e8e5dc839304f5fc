package com.qualezo.applock.stronglock.view.locking.fragment;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

/**
 * View contract for the password setup pager: page 0 is the passcode, page 1 the pattern.
 */
public interface SetupPasswordMvpView extends BaseMvpView {

    int getCurrentPage();

    void showPasscodePage();

    void showPatternPage();

    void hideChangeTypeButton();

    void onSetupComplete();

    void finishActivity();

}
