/*
 * Receives interstitial ad events for LookListActivity. onShow stores the shown ad on the
 * activity. onReset, after the base handling, launches the unlock-on-resume screen if the activity
 * needs a lock, clears its needsUnlock flag and always finishes the activity.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;

public final class LookListAdCallback extends AdsVisibilityCallback {
	private LookListActivity activity;

	LookListAdCallback(LookListActivity activityP) {
		this.activity = activityP;
	}

	@Override
	public final void onShow(Object ad, String[] args) {
		this.activity.interstitialAd = ((InterstitialAd) ad);
	}

	@Override
	public final void onReset() {
		super.onReset();
		if (this.activity.isLockRequired()) {
			this.activity.launchActivity(UnlockOnResumeActivity.class);
			this.activity.needsUnlock = false;
		}
		this.activity.finish();
	}
}
