package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

/**
 * Once the countdown ends, decides between showing an interstitial and going straight to
 * navigation.
 */
public final class HomeAdCountdownTimer extends CountDownTimer
{
    final HomeActivity activity;

    // The passed durations are ignored; the timer always runs with fixed values.
    public HomeAdCountdownTimer(HomeActivity activity, long millisInFuture, long countDownInterval)
    {
        // With 3 ms to run and a 100 ms interval, the countdown ends almost at once.
        super(3L, 100L);
        this.activity = activity;
    }

    /**
     * With ads enabled, runs the finish path at once, then cancels the activity's countDownTimer so
     * that timer does not finish again.
     */
    @Override
    public final void onTick(long millisUntilFinished)
    {
        if(activity.isAdsEnabled())
        {
            this.onFinish();
            HomeActivity.getCountDownTimer(activity).cancel();
        }

    }

    @Override
    public final void onFinish()
    {
        if(activity.isAdsEnabled())
        {
            HomeActivity.getMyApplication(activity).showInterstitialAd();
            ((InterstitialAd) null).setAdListener(new AdClosedListener(this));
        }
        else
        {
            activity.mProgressBar.setVisibility(View.GONE);
            HomeActivity.openSettingsIfRequested(activity);
        }

    }
}
