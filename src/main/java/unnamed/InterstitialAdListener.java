/*
 * The callback for the gift interstitial. When the ad is shown, the ad object is stored on
 * StartActivity and the ad menu item is made visible. On hide, the base handling runs first and
 * then the item is hidden again.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class InterstitialAdListener extends AdsVisibilityCallback {
    private StartActivity activity;

    InterstitialAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(Object result, String[] categories) {
        StartActivity.setInterstitialAd(this.activity, (InterstitialAd) result);
        this.activity.setAdMenuVisible(true);
    }

    @Override
    public final void onHide() {
        super.onHide();
        this.activity.setAdMenuVisible(false);
    }
}
