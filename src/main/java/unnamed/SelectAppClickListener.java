/*
 * Sends clicks from views bound by SelectAppToLockFragment's view binding to the fragment's
 * onClick, with the clicked view, through BaseClickListener's doClick hook.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.fragment.SelectAppToLockFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.SelectAppToLockFragment_ViewBinding;

public final class SelectAppClickListener extends BaseClickListener
{
	private SelectAppToLockFragment fragment;
	
	public SelectAppClickListener(final SelectAppToLockFragment_ViewBinding selectAppToLockFragment_ViewBinding, final SelectAppToLockFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void doClick(final View view) {
		this.fragment.onClick(view);
	}
}
