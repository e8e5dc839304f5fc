/*
 * Dialog button handler in GrandAccessFragment that calls the fragment's returnToInjectLock
 * whichever button it is attached to, ignoring the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;

public final class GrandAccessDialogListener implements DialogInterface.OnClickListener
{
	private GrandAccessFragment fragment;
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		GrandAccessFragment.returnToInjectLock(this.fragment);
	}
	
	public GrandAccessDialogListener(final GrandAccessFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
