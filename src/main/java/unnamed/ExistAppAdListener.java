package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;

/**
 * Bridges AdListener events to an ApiListener. A loaded ad is delivered as the AdView itself; a
 * failure becomes onError(null), because the SDK error code is not converted into an ApiError.
 */
final class ExistAppAdListener extends AdListener {

    /** Callback invoked on load ad*/
    private ApiListener<AdView> listener;
    private AdView adView;

    ExistAppAdListener(final ApiListener<AdView> listener, final AdView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (listener != null) {
            // Receivers must accept a null error.
            listener.onError(null);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (listener != null) {
            listener.onResult(adView);
        }
    }
}
