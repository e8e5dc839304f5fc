/*
 * Dialog button handler for SelectAppToLockFragment that dismisses the dialog and then opens the
 * usage access settings through AppLockHelper for the fragment's host activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.locking.fragment.SelectAppToLockFragment;

public final class OpenSettingsDialogListener implements DialogInterface.OnClickListener
{
	private SelectAppToLockFragment fragment;
	
	public OpenSettingsDialogListener(final SelectAppToLockFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		dialogInterface.cancel();
		AppLockHelper.openUsageAccessSettings(this.fragment.getActivity());
	}
}
