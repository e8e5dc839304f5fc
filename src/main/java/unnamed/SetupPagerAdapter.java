/*
 * Pager adapter over the lock setup pages, holding the caller's list itself. Besides supplying
 * fragments by position, activatePage resets the page at a position through onViewReady; an
 * out-of-range position throws.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class SetupPagerAdapter extends FragmentStatePagerAdapter
{
	private ArrayList<BaseLockFragment> fragments;
	
	@Override
	public final int getCount() {
		return this.fragments.size();
	}
	
	@Override
	public final Fragment getItem(final int n) {
		return this.fragments.get(n);
	}
	
	public SetupPagerAdapter(final FragmentManager fragmentManager, final ArrayList<BaseLockFragment> fragments) {
		super(fragmentManager);
		this.fragments = new ArrayList<BaseLockFragment>();
		this.fragments = fragments;
	}
	
	public final void activatePage(final int n) {
		this.fragments.get(n).onViewReady();
	}
}
