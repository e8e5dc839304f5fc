package com.qualezo.applock.stronglock.view.lookedapp;

import unnamed.ThemeSubject;

/**
 * Notified with the subject bound to the tapped cell.
 */
public interface SubjectThemeAdapter$ItfSubjectThemesListener {
    void onSubjectSelected(ThemeSubject subject);
}
