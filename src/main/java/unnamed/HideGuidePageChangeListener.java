/*
 * Updates the hide-guide dialog's confirm button label when the pager page changes: the first page
 * shows Next, any later page shows the hide-now label.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.system.HideMySelfGuideDialogFragment;

public final class HideGuidePageChangeListener implements ViewPager.OnPageChangeListener {

	private HideMySelfGuideDialogFragment fragment;

	public HideGuidePageChangeListener(HideMySelfGuideDialogFragment hideMySelfGuideDialogFragment) {
		fragment = hideMySelfGuideDialogFragment;
	}

	/**
	 * Scroll state and offsets are ignored; only the selected page matters.
	 */
	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int i) {
		// Only page 0 reads Next, so with three pages, selecting page 1 or page 2 shows the
		// hide-now text.
		fragment.tvOk.setText(i == 0 ? R.string.stronglock_next : R.string.stronglock_ok_hide_now);
	}

}
