/*
 * Handles a pull-to-refresh on AllLookActivity by stopping the refresh spinner at once and then
 * asking the activity's theme adapter to rebind every row.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qualezo.applock.stronglock.view.lookedapp.AllLookActivity;

public final class AllLookRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private AllLookActivity activity;

	public AllLookRefreshListener(AllLookActivity activityP) {
		this.activity = activityP;
	}

	@Override
	public final void onRefresh() {
		this.activity.mSwipeRefresh.setRefreshing(false);
		AllLookActivity.getThemeAdapter(this.activity).notifyDataSetChanged();
	}
}
