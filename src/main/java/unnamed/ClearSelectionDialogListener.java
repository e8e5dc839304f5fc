/*
 * Dialog button handler for SelectAppToLockFragment that closes the dialog, empties its
 * selected-app collection and reloads the installed apps so the list redraws without selections.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.locking.fragment.SelectAppToLockFragment;

public final class ClearSelectionDialogListener implements DialogInterface.OnClickListener
{
	private SelectAppToLockFragment fragment;
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		dialogInterface.cancel();
		if (!SelectAppToLockFragment.getSelectedApps(this.fragment).isEmpty()) {
			SelectAppToLockFragment.getSelectedApps(this.fragment).clear();
		}
		// The reload runs even when nothing was selected.
		SelectAppToLockFragment.getInstalledAppsLoader(this.fragment).reload();
	}
	
	public ClearSelectionDialogListener(final SelectAppToLockFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
