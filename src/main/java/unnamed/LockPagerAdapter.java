/*
 * Supplies InjectLockActivity's setup fragments to its ViewPager by position from the list it is
 * given; the list is held by reference, so getCount reads its current size.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class LockPagerAdapter extends FragmentStatePagerAdapter
{
	private ArrayList<BaseMvpFragment> fragments;
	
	public LockPagerAdapter(final FragmentManager fragmentManager, final ArrayList<BaseMvpFragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}
	
	@Override
	public final int getCount() {
		return this.fragments.size();
	}
	
	@Override
	public final Fragment getItem(final int n) {
		return this.fragments.get(n);
	}
}
