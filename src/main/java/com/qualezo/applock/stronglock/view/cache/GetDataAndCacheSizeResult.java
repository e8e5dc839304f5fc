package com.qualezo.applock.stronglock.view.cache;

/**
 * Get data and cache size result.
 */
public interface GetDataAndCacheSizeResult {

    /**
     * Show sizes.
     */
    void showSizes(long dataSize, long cacheSize);

    /**
     * On loading done.
     */
    void onLoadingDone();

    /**
     * Go back.
     */
    void goBack();
}
