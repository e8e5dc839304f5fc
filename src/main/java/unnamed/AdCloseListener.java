/*
 * When the interstitial ad is dismissed, this listener hides the activity's progress bar and opens
 * navigation. These are the same finishing steps AdCountDownTimer.onFinish takes when no ad can be
 * shown.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.qualezo.applock.stronglock.view.home.StartActivity;

final class AdCloseListener extends AdListener {
    private AdCountDownTimer timer;

    AdCloseListener(AdCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.timer.activity.mProgressBar.setVisibility(View.GONE);
        StartActivity.openNavigationIfRequested(this.timer.activity);
    }
}
