package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

/**
 * Shows or hides the banner container based on the load result. A loaded AdView is cached in
 * MyApplication.adViews under its unit id so that loadBannerInto can reuse it.
 */
final class BannerAdListener extends AdListener {
    private ViewGroup container;
    /** Callback invoked on load ad*/
    private AdsVisibilityCallback<Boolean> callback;
    private AdView adView;


    BannerAdListener(final ViewGroup container, final AdsVisibilityCallback<Boolean> callback, final AdView adView) {
        this.container = container;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        AppLockHelper.setVisibility(View.INVISIBLE, container);
        if (callback != null) {
            callback.onHide();
        }

        // A unit id that fails is dropped from the cache, so the next request builds a fresh
        // AdView instead of reusing this one.
        MyApplication.getInstance().adViews.remove(adView.getAdUnitId());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppLockHelper.setVisibility(View.VISIBLE, container);
        MyApplication.getInstance().adViews.put(adView.getAdUnitId(), adView);

        if (callback != null) {
            callback.onShow(true);
        }
    }
}
