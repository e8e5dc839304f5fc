/*
 * Pager listener for the hide-app help. On each page change it sets the button to Next on the
 * first page and Got it on any later page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.HelpHideThisAppService;

public final class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    private HelpHideThisAppService service;

    HelpPageChangeListener(HelpHideThisAppService service) {
        this.service = service;
    }

    public final void onPageSelected(int position) {
        HelpHideThisAppService.getTitleView(this.service).setText(position == 0 ? R.string.stronglock_next : R.string.stronglock_got_it);
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the disable text is hidden on page 0 and
        // shown on page 1, matching the hidden state set up first.
        this.service.disableHideText.setVisibility(position == 0 ? 4 : 0);
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
