/*
 * Countdown that waits for the activity's stored interstitial to load and then shows it. Each tick
 * checks whether the ad has loaded; if so, it runs onFinish at once and cancels the activity's
 * ad-load timer. When the countdown ends on its own, onFinish shows the ad only if it has loaded
 * by then.
 */
package unnamed;

import android.os.CountDownTimer;

import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;

public final class InterstitialAdTimer extends CountDownTimer {
    private UnlockOnResumeActivity activity;

    /**
     * Arguments go straight to CountDownTimer as the total duration and the tick interval, both in
     * milliseconds.
     */
    public InterstitialAdTimer(UnlockOnResumeActivity activity, long l, long l1) {
        super(l, l1);
        this.activity = activity;
    }

    @Override
    public final void onTick(long l) {
        if (UnlockOnResumeActivity.getInterstitialAd(activity) != null && UnlockOnResumeActivity
                .getInterstitialAd(activity).isLoaded()) {
            onFinish();
            UnlockOnResumeActivity.getAdLoadTimer(activity).cancel();
        }
    }

    @Override
    public final void onFinish() {
        // Runs on every finish, including when no ad ends up shown.
        AppUtils.beforeShowAd();
        if (UnlockOnResumeActivity.getInterstitialAd(activity) != null && UnlockOnResumeActivity
                .getInterstitialAd(activity).isLoaded()) {
            UnlockOnResumeActivity.getInterstitialAd(activity).show();
        }
    }
}
