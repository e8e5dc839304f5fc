/*
 * When run, loads a banner ad into the activity's viewAd.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.ViewIntrudeImgActivity;

public final class IntrudeAdRunnable implements Runnable {

    private ViewIntrudeImgActivity activity;

    public IntrudeAdRunnable(ViewIntrudeImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // viewAd is read at run time, not at construction.
        AdsHelper.loadBanner(activity.viewAd);
    }

}
