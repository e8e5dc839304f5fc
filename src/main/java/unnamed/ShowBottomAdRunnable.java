/*
 * A Runnable that loads a banner ad into StartActivity's bottom ad container.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class ShowBottomAdRunnable implements Runnable {
    private StartActivity activity;

    public ShowBottomAdRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(this.activity.adsBottom);
    }
}
