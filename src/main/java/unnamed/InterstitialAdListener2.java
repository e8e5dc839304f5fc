package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Maps SDK events onto AdsVisibilityCallback: onAdLoaded becomes onShow(ad), onAdFailedToLoad becomes
 * onHide, and onAdClosed becomes onReset. It keeps a reference to the ad so the loaded instance
 * can be handed over.
 */
final class InterstitialAdListener2 extends AdListener {

    /** Callback invoked on load ad*/
    private AdsVisibilityCallback<InterstitialAd> callback;
    private InterstitialAd ad;

    InterstitialAdListener2(final AdsVisibilityCallback<InterstitialAd> callback, final InterstitialAd ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onReset();
        }
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (callback != null) {
            callback.onHide();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (callback != null) {
            callback.onShow(ad);
        }
    }
}
