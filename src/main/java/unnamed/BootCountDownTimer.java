/*
 * On each tick, checks whether BootActivity's interstitial has loaded; once it has, runs the
 * finish step early and cancels the timer. The finish step, also reached when time runs out,
 * notifies AppUtils and shows the ad only if loaded.
 */
package unnamed;

import android.os.CountDownTimer;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

public final class BootCountDownTimer extends CountDownTimer {
	private BootActivity activity;

	public BootCountDownTimer(BootActivity bootActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = bootActivity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// The interstitial must be non-null by the first tick; BootInitRunnable creates it before
		// starting the countdown.
		if (BootActivity.getInterstitialAd(activity).isLoaded()) {
			onFinish();
			BootActivity.getAdCountDownTimer(activity).cancel();
		}
	}

	@Override
	public final void onFinish() {
		AppUtils.onAdCountDownFinished();
		if (BootActivity.getInterstitialAd(activity).isLoaded()) {
			BootActivity.getInterstitialAd(activity).show();
		}
	}
}
