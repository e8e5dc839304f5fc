/*
 * Sets up BootActivity's ads in order: create the interstitial, let the ads view adjust its
 * promotion margin for it, then start the countdown that waits for it to load.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

public final class BootInitRunnable implements Runnable {
	private BootActivity activity;

	public BootInitRunnable(BootActivity bootActivity) {
		activity = bootActivity;
	}

	@Override
	public final void run() {
		BootActivity.initInterstitialAd(activity);
		BootActivity.getAdsView(activity).adjustPromotionMargin(BootActivity.getInterstitialAd(activity));
		// Started last because the timer reads the interstitial on every tick.
		BootActivity.startAdCountDown(activity);
	}
}
