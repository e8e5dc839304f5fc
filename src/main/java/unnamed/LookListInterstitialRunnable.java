/*
 * Starts loading the gift interstitial for LookListActivity, with a LookListAdCallback that reacts
 * to its show and reset events. Any Exception is logged and does not escape run.
 */
package unnamed;

import android.util.Log;

import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

public final class LookListInterstitialRunnable implements Runnable {
    private final LookListActivity activity;

    public LookListInterstitialRunnable(LookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LookListActivity activity = this.activity;
        try {
            AdsHelper.loadGiftInterstitial(activity, new LookListAdCallback(activity));
        } catch (Exception e) {
            Log.e("applock", "init interstitialGift fail", e);
        }
    }
}
