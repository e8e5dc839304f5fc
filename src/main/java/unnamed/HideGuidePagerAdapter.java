/*
 * Builds one page per layout id for the hide-guide dialog by inflating it into the pager, removes
 * it when the pager discards it, and supplies titles from a parallel array. Each page view doubles
 * as its own key object.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.view.system.HideMySelfGuideDialogFragment;

public final class HideGuidePagerAdapter extends PagerAdapter {

	/**
	 * Page count comes from this array; titles needs at least as many entries or getPageTitle
	 * throws.
	 */
	private int[] layoutIds;
	private HideMySelfGuideDialogFragment fragment;
	private String[] titles;

	public HideGuidePagerAdapter(HideMySelfGuideDialogFragment hideMySelfGuideDialogFragment, int[] layoutIds, String[] titles) {
		fragment = hideMySelfGuideDialogFragment;
		this.layoutIds = layoutIds;
		this.titles = titles;
	}

	@Override
	public final Object instantiateItem(ViewGroup viewGroup, int i) {
		// Inflated without attaching, then added explicitly so the same view can be returned as
		// the page key.
		ViewGroup page = (ViewGroup) LayoutInflater.from(fragment.getContext()).inflate(layoutIds[i], viewGroup, false);
		viewGroup.addView(page);
		return page;
	}

	@Override
	public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
		viewGroup.removeView((View) obj);
	}

	@Override
	public final CharSequence getPageTitle(int i) {
		return titles[i];
	}

	@Override
	public final int getCount() {
		return layoutIds.length;
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		// Matches because instantiateItem returns the page view itself as its key.
		return view == obj;
	}

}
