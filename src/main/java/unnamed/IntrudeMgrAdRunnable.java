/*
 * Task that, when run, loads a banner ad into the intruder screen's viewAd, so the load can be
 * posted and done later.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

public final class IntrudeMgrAdRunnable implements Runnable {

    private final IntrudeMgrActivity activity;

    public IntrudeMgrAdRunnable(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(activity.viewAd);
    }
}
