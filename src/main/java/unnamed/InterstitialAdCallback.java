/*
 * Ad callback that, when an interstitial becomes ready, hands it to UnlockOnResumeActivity for
 * storage. It then reveals the promotion button and the ad container on the unlock view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;

public final class InterstitialAdCallback extends AdsVisibilityCallback {

    private UnlockOnResumeActivity activity;

    InterstitialAdCallback(UnlockOnResumeActivity unlockonresumeactivity) {
        activity = unlockonresumeactivity;
    }

    @Override
    public final void onShow(Object obj, String[] strings) {
        UnlockOnResumeActivity.setInterstitialAd(activity, (InterstitialAd) obj);
        // If the unlock view is absent the ad is still stored, but nothing is made visible.
        if (activity.unlockView != null) {
            activity.unlockView.setVisibilityPromotionAdsBtn(View.VISIBLE);
            activity.unlockView.adContainer.setVisibility(View.VISIBLE);
        }
    }

}
