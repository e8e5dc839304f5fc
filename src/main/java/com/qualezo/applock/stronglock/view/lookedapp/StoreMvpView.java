/*
 * Callbacks for a theme store screen: showing a page of themes with a backTheme value, and
 * highlighting one position.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

import java.util.ArrayList;

import unnamed.ThemeBase;

public interface StoreMvpView extends BaseMvpView {
    void showThemes(ArrayList<ThemeBase> themes, int backTheme, int page);

    void showSelection(int position);
}
