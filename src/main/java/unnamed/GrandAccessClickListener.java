/*
 * Passes clicks from a view bound by GrandAccessFragment's view binding to the fragment's onClick
 * together with the clicked view, via the doClick hook of BaseClickListener.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment_ViewBinding;

public final class GrandAccessClickListener extends BaseClickListener
{
	private GrandAccessFragment fragment;
	
	public GrandAccessClickListener(final GrandAccessFragment_ViewBinding grandAccessFragment_ViewBinding, final GrandAccessFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void doClick(final View view) {
		this.fragment.onClick(view);
	}
}
