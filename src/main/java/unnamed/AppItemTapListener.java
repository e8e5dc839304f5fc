/*
 * A second click route into SelectAppsLockAdapter.ViewHolder.onClick for another view of the same
 * app row, passing the clicked view so the holder sees which one fired.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.hub.SelectAppsLockAdapter;
import com.qualezo.applock.stronglock.view.locking.hub.SelectAppsLockAdapter$ViewHolder_ViewBinding;

public final class AppItemTapListener extends BaseClickListener
{
	/**
	 * Holder of the row this listener belongs to.
	 */
	private SelectAppsLockAdapter.ViewHolder holder;
	
	public AppItemTapListener(final SelectAppsLockAdapter$ViewHolder_ViewBinding selectAppsLockAdapter$ViewHolder_ViewBinding, final SelectAppsLockAdapter.ViewHolder holder) {
		super();
		this.holder = holder;
	}
	
	@Override
	public final void doClick(final View view) {
		this.holder.onClick(view);
	}
}
