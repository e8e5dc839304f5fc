/*
 * Forwards clicks on a view in an app row of SelectAppsLockAdapter to that row's
 * ViewHolder.onClick through BaseClickListener's doClick hook.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.hub.SelectAppsLockAdapter;
import com.qualezo.applock.stronglock.view.locking.hub.SelectAppsLockAdapter$ViewHolder_ViewBinding;

public final class AppItemClickListener extends BaseClickListener
{
	/**
	 * Holder of the row this listener was created for; fixed at construction.
	 */
	private SelectAppsLockAdapter.ViewHolder holder;
	
	public AppItemClickListener(final SelectAppsLockAdapter$ViewHolder_ViewBinding selectAppsLockAdapter$ViewHolder_ViewBinding, final SelectAppsLockAdapter.ViewHolder holder) {
		super();
		this.holder = holder;
	}
	
	@Override
	public final void doClick(final View view) {
		this.holder.onClick(view);
	}
}
