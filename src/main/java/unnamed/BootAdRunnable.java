/*
 * Starts a banner load into the boot screen's ad container and passes itself to BootAdCallback so
 * the callback can reach the activity.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

public final class BootAdRunnable implements Runnable {
	final BootActivity activity;

	public BootAdRunnable(BootActivity bootActivity) {
		activity = bootActivity;
	}

	@Override
	public final void run() {
		// Unlike the callbacks, this assumes the ads view already exists.
		AdsHelper.loadBanner(BootActivity.getAdsView(activity).adContainer, new BootAdCallback(this));
	}
	
}
