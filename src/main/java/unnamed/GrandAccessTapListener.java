/*
 * A second click route into GrandAccessFragment.onClick for another bound view; the clicked view
 * is passed along, so the fragment sees which one fired.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment_ViewBinding;

public final class GrandAccessTapListener extends BaseClickListener
{
	private GrandAccessFragment fragment;
	
	public GrandAccessTapListener(final GrandAccessFragment_ViewBinding grandAccessFragment_ViewBinding, final GrandAccessFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void doClick(final View view) {
		this.fragment.onClick(view);
	}
}
