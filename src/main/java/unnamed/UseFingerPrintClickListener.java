/*
 * Sends clicks on a control bound by FingerPrintFragment's view binding to the fragment's
 * useFingerPrint method; only the fragment reference is kept.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.fragment.FingerPrintFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.FingerPrintFragment_ViewBinding;

public final class UseFingerPrintClickListener extends BaseClickListener
{
	private FingerPrintFragment fragment;
	
	public UseFingerPrintClickListener(final FingerPrintFragment_ViewBinding fingerPrintFragment_ViewBinding, final FingerPrintFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void doClick(final View view) {
		this.fragment.useFingerPrint();
	}
}
