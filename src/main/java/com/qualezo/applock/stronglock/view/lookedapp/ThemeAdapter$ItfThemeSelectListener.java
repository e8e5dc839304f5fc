package com.qualezo.applock.stronglock.view.lookedapp;

import unnamed.ThemeIndexBean;

/**
 * Receives the theme bound to the tapped cell.
 */
public interface ThemeAdapter$ItfThemeSelectListener {
    void onThemeSelected(ThemeIndexBean theme);
}
