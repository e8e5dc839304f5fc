/*
 * Splash view contract with a single callback for a passed check.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import com.qualezo.applock.stronglock.view.baseview.MvpView;

public interface SplashMvpView extends MvpView {

    void onCheckPassed();

}
