/*
 * When run, a Runnable that loads a banner into the activity's adsBottom view through
 * AdsHelper.loadBanner.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class BottomAdRunnable implements Runnable {
    private HomeActivity activity;

    public BottomAdRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(activity.adsBottom);
    }
}
