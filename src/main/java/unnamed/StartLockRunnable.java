/*
 * A Runnable that starts loading the gift interstitial; InterstitialAdListener then stores the ad
 * and shows the ad menu item.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class StartLockRunnable implements Runnable {
    private final StartActivity activity;

    public StartLockRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartActivity activity = this.activity;
        AdsHelper.loadGiftInterstitial(activity, new InterstitialAdListener(activity));
    }
}
