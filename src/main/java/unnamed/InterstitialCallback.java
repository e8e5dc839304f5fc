package unnamed;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Forwards a load success as onShow(result) and an ad close as onReset to the caller's callback.
 * onHide stays empty, so load failures never reach the caller.
 */
final class InterstitialCallback extends AdsVisibilityCallback<InterstitialAd> {
    /** Index of addUnitId, used to show current ads */
    private int index;
    /** AdUnitId array */
    private String[] unitIds;
    /** Callback invoked on load ad*/
    private AdsVisibilityCallback<InterstitialAd> callback;

    InterstitialCallback(final int index, final String[] unitIds, final AdsVisibilityCallback<InterstitialAd> callback) {
        this.index = index;
        this.unitIds = unitIds;
        this.callback = callback;
    }

    @Override
    public void onShow(InterstitialAd result, String[] data) {
        // index must be a valid position in unitIds, or the log line throws
        // ArrayIndexOutOfBoundsException.
        Logger.log("interstitial loaded: " + index + "|" + unitIds[index]);

        if (callback != null) {
            callback.onShow(result);
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onReset() {
        Logger.log("interstitial onAdClosed: ");

        if (callback != null) {
            callback.onReset();
        }
    }
}
