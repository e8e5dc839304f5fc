/*
 * View contract for the pattern setup screen, through which a presenter applies a theme, shows
 * hints, errors and a too-short warning, and reports reset or confirmation.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import unnamed.PatternTheme;

public interface SetupPatternMvpView extends BaseMvpView {

    void showPatternSettings(PatternTheme patternTheme);

    void showPatternError(String errorMessage);

    void onPatternReset();

    void onPatternConfirmed();

    void showPatternHint();

    void showPatternCleared();

    void showPatternTooShort();

}
