package com.qualezo.applock.stronglock.view.cache;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;

/**
 * Empty data and cache mvp view.
 */
public interface ClearDataAndCacheMvpView extends BaseMvpView {

    /**
     * Show sizes.
     */
    void showSizes(String dataSize, String cacheSize);
    /**
     * On data cleared.
     */
    void onDataCleared();
    /**
     * On cache cleared.
     */
    void onCacheCleared();
    /**
     * Show dialog confirm delete data
     */
    void showDeleteDataDialog();
}
