/*
 * Takes the theme subject lists loaded for LookListActivity: the first list replaces the
 * activity's themes list and the second replaces its DIY list. Each is cleared and refilled, so
 * the activity keeps the same list objects. Then each SubjectThemeFragment attached to the
 * activity is asked to rebind.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.stronglock.looks.api.ThemeSubjectsCallBack;

import java.util.ArrayList;

public final class LookListThemeCallback implements ThemeSubjectsCallBack {
	private LookListActivity activity;

	public LookListThemeCallback(LookListActivity activityP) {
		this.activity = activityP;
	}

	@Override
	public final void onSubjectsLoaded(ArrayList<ThemeSubject> paramArrayList1, ArrayList<ThemeSubject> paramArrayList2) {
		LookListActivity.getThemesList(this.activity).clear();
		LookListActivity.getThemesList(this.activity).addAll(paramArrayList1);
		LookListActivity.getDiyThemesList(this.activity).clear();
		LookListActivity.getDiyThemesList(this.activity).addAll(paramArrayList2);
		// The subject pages copied the lists when they were built; they show the new ones now.
		for (Fragment fragment : this.activity.getSupportFragmentManager().getFragments()) {
			// Only SubjectThemeFragment pages are refreshed; other fragments in the manager are
			// skipped.
			if (fragment instanceof SubjectThemeFragment) {
				((SubjectThemeFragment) fragment).refreshSubjects();
			}
		}
	}
}
