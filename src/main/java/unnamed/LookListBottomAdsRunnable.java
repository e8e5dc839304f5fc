/*
 * Loads the banner into LookListActivity's bottom ad view when run. Any Exception from AdsHelper
 * is logged under the applock tag and does not escape run.
 */
package unnamed;

import android.util.Log;

import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

public final class LookListBottomAdsRunnable implements Runnable {
    private final LookListActivity activity;

    public LookListBottomAdsRunnable(LookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LookListActivity activity = this.activity;
        try {
            AdsHelper.loadBanner(activity.viewBannerAdsBottom);
        } catch (Exception e) {
            Log.e("applock", "init ads bottom fail", e);
        }
    }
}
