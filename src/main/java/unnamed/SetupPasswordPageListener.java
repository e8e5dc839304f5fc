/*
 * When the setup pager inside SetupPasswordFragment selects a page, asks its adapter to reset that
 * page through onViewReady, so a revisited lock page starts from its first step; errors are
 * logged.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasswordFragment;

public final class SetupPasswordPageListener implements ViewPager.OnPageChangeListener
{
	private SetupPasswordFragment fragment;
	
	@Override
	public final void onPageScrollStateChanged(final int n) {
	}
	
	@Override
	public final void onPageScrolled(final int n, final float n2, final int n3) {
	}
	
	@Override
	public final void onPageSelected(final int n) {
		try {
			SetupPasswordFragment.getPagerAdapter(this.fragment).activatePage(n);
		}
		catch (Exception ex) {
			Logger.log(ex);
		}
	}
	
	public SetupPasswordPageListener(final SetupPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
