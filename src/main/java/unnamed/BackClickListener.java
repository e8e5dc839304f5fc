/*
 * Sends clicks from a view bound by FingerPrintFragment's view binding to the fragment's
 * onClickBack, through BaseClickListener's doClick hook; only the fragment reference is held.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.fragment.FingerPrintFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.FingerPrintFragment_ViewBinding;

public final class BackClickListener extends BaseClickListener
{
	private FingerPrintFragment fragment;
	
	public BackClickListener(final FingerPrintFragment_ViewBinding fingerPrintFragment_ViewBinding, final FingerPrintFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void doClick(final View view) {
		this.fragment.onClickBack();
	}
}
