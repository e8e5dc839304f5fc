/*
 * Receives the result of a banner ad request and stores it on StartActivity. The result is cast to
 * AdView, so any other object type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.ads.AdView;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class AdLoadedListener implements ApiListener {
    private StartActivity activity;

    public AdLoadedListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError error) {
    }

    @Override
    public final void onResult(Object result, String[] categories) {
        StartActivity.setBannerAdView(this.activity, (AdView) result);
    }
}
