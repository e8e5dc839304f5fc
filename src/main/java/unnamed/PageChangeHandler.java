/*
 * Reacts to tab changes in StartActivity's view pager by resetting search and adjusting the menus
 * for the newly selected tab; scroll callbacks are ignored. The steps run in a fixed order: the ad
 * button, the search reset, closing an open search, then the menu and list updates for each tab.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.qualezo.applock.stronglock.view.home.InstalledAppsFragment;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class PageChangeHandler implements OnPageChangeListener {
    private StartActivity activity;

    public PageChangeHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Any exception in these steps is swallowed, so the steps after a failure are skipped
        // without notice.
        try {
            // The ad button is visible only on the vault tab.
            this.activity.btnAd.setVisibility(position == StartActivity.getVaultTabPosition(this.activity) ? View.VISIBLE : View.GONE);
            // The text is cleared first, so the search run with getKeyword uses the emptied
            // keyword rather than the old one.
            this.activity.searchView.clearSearchText();
            this.activity.onSearch(this.activity.searchView.getKeyword());
            if (this.activity.searchView.isSearchViewVisible()) {
                StartActivity.closeSearch(this.activity, false);
                StartActivity.getMyApplication(this.activity).clearFlags();
                this.activity.updateLockedCount();
            }
            // The vault tab hides search, the locked tab shows it only when its fragment has
            // items, and any other tab shows it.
            if (this.activity.isVaultTabSelected()) {
                StartActivity.updateSearchMenuVisible(this.activity, false);
                StartActivity.getVaultFragment(this.activity).updateEmptyView();
            } else if (this.activity.isLockedTabSelected()) {
                boolean isEmpty;
                InstalledAppsFragment lockedAppsFragment = StartActivity.getLockedAppsFragment(this.activity);
                // A null item list and an empty one both count as empty, and the early return
                // below skips the list refresh.
                if (lockedAppsFragment.items == null || lockedAppsFragment.items.isEmpty()) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                if (isEmpty) {
                    StartActivity.updateSearchMenuVisible(this.activity, false);
                    StartActivity.getLockedAppsFragment(this.activity).updateEmptyView();
                    return;
                }
                StartActivity.updateSearchMenuVisible(this.activity, true);
                StartActivity.getLockedAppsFragment(this.activity).refreshList();
            } else {
                StartActivity.updateSearchMenuVisible(this.activity, true);
            }
        } catch (Exception e) {
        }
    }
}
