/*
 * Reveals the boot screen's banner container once the banner load started by BootAdRunnable
 * reports that the ad is shown.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

final class BootAdCallback extends AdsVisibilityCallback {
	private BootAdRunnable runnable;

	BootAdCallback(BootAdRunnable bootAdRunnable) {
		runnable = bootAdRunnable;
	}

	@Override
	public final void onShow(Object result, String... args) {
		// The ads view can be absent, so the container is touched only when it exists.
		if (BootActivity.getAdsView(runnable.activity) != null) {
			BootActivity.getAdsView(runnable.activity).adContainer.setVisibility(View.VISIBLE);
		}
	}
}
