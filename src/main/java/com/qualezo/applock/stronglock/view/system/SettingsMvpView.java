package com.qualezo.applock.stronglock.view.system;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

/**
 * View contract for the settings drawer: the screens and actions its items open.
 */
public interface SettingsMvpView extends BaseMvpView {

    void showChangePassword();

    void showChangeQuestion();

    void showRateApp();

    void showShareApp();

    void showPrivacyPolicy();

    void showMoreApps();

}
