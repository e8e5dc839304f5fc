/*
 * Runnable that starts loading the gift interstitial, with an InterstitialAdCallback for the same
 * activity, and then a banner into the unlock view's container. unlockView must be non-null when
 * it runs.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;

public final class LoadAdRunnable implements Runnable {
    private final UnlockOnResumeActivity activity;

    public LoadAdRunnable(UnlockOnResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadGiftInterstitial(activity, new InterstitialAdCallback(activity));
        AdsHelper.loadBanner(activity.unlockView.adContainer);
    }
}
