/*
 * Receives a loaded interstitial for BootActivity, stores it on the activity, then shows the
 * promotion button and ad container if the ads view exists.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

public final class BootAdLoadCallback extends AdsVisibilityCallback {
	private BootActivity activity;

	public BootAdLoadCallback(BootActivity bootActivity) {
		activity = bootActivity;
	}

	@Override
	public final void onShow(Object result, String[] args) {
		// The result must be an InterstitialAd or the cast throws; it is stored whether or not an
		// ads view exists.
		BootActivity.setInterstitialAd(activity, (InterstitialAd) result);
		if (BootActivity.getAdsView(activity) != null) {
			BootActivity.getAdsView(activity).setVisibilityPromotionAdsBtn(View.VISIBLE);
			BootActivity.getAdsView(activity).adContainer.setVisibility(View.VISIBLE);
		}
	}
}
