/*
 * Callback that receives two lists of theme subjects once they load: the full list and a second
 * list, newThemeSubjects.
 */
package com.qualezo.stronglock.looks.api;

import java.util.ArrayList;

import unnamed.ThemeSubject;

public interface ThemeSubjectsCallBack
{
	void onSubjectsLoaded(ArrayList<ThemeSubject> themeSubjects, ArrayList<ThemeSubject> newThemeSubjects);
}
