/*
 * Receives the data and cache size results, formats both byte counts with AppUtils.formatSize,
 * hands them to the attached view, and relays the cleared events.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.cache.ClearDataAndCacheMvpView;
import com.qualezo.applock.stronglock.view.cache.GetDataAndCacheSizeResult;

public final class CacheSizePresenter extends BasePresenter<ClearDataAndCacheMvpView> implements
        GetDataAndCacheSizeResult {

    public CacheClearer cacheClearer;

    public final void showSizes(long dataSize, long cacheSize) {
        // Sizes that arrive after the view is detached are dropped.
        if (super.isViewAttached()) {
            super.view.showSizes(AppUtils.formatSize(dataSize), AppUtils.formatSize(cacheSize));
        }
    }

    public final void onLoadingDone() {
        super.view.onCacheCleared();
    }

    public final void goBack() {
        super.view.onDataCleared();
    }
}
