package com.qualezo.applock.stronglock.view.config;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

/**
 * Diy confirmation password mvp view.
 */
public interface DiySetupConfirmPassMvpView extends BaseMvpView {

    /**
     * On passcode typing done.
     */
    void onPasscodeTypingDone();

    /**
     * On password empty.
     */
    void onPasswordEmpty();

    /**
     * On password saved.
     */
    void onPasswordSaved();
}
