/*
 * A countdown that waits for an interstitial ad during start-up. On each tick it asks
 * StartActivity whether an ad can be shown; once it can, it finishes early and cancels the
 * activity's timer. onFinish then either shows the ad and attaches an AdCloseListener, or, with no
 * ad ready, hides the progress bar and opens navigation directly.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class AdCountDownTimer extends CountDownTimer {
    final StartActivity activity;

    public AdCountDownTimer(StartActivity activity, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (StartActivity.shouldShowAds(this.activity)) {
            onFinish();
            StartActivity.getCountDownTimer(this.activity).cancel();
        }
    }

    @Override
    public final void onFinish() {
        if (StartActivity.shouldShowAds(this.activity)) {
            StartActivity.getInterstitialAd(this.activity).show();
            StartActivity.getInterstitialAd(this.activity).setAdListener(new AdCloseListener(this));
            // Returning here leaves the progress bar and navigation to AdCloseListener, which runs
            // them after the ad closes.
            return;
        }
        this.activity.mProgressBar.setVisibility(View.GONE);
        StartActivity.openNavigationIfRequested(this.activity);
    }
}
