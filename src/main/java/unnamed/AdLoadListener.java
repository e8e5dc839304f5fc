/*
 * Receives the banner result from AdsHelper and hands the AdView to HomeActivity through
 * setAdView.
 */
package unnamed;

import com.google.android.gms.ads.AdView;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class AdLoadListener implements ApiListener {

    private HomeActivity activity;

    AdLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj, String[] results) {
        // The result object must be an AdView; any other type makes this cast throw
        // ClassCastException.
        AdView adView = (AdView) obj;
        HomeActivity.setAdView(activity, adView);
    }

    @Override
    public final void onError(ApiError error) {
    }
}
