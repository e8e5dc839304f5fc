/*
 * View contract for setup screens: shows a page index and is told when setup finishes.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

public interface SetupMvpView extends BaseMvpView {

    void showPageIndex(int position);

    void onSetupFinished();

}
