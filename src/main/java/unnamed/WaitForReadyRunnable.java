/*
 * Polls every 100 ms on StartActivity's handler until RateAppPrefs reports that the rating prompt
 * has been shown. It then removes the activity's exit runnable, passes null to the activity's
 * clear methods for that runnable and the handler, and finishes the activity.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class WaitForReadyRunnable implements Runnable {
    private StartActivity activity;

    public WaitForReadyRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (RateAppPrefs.isRateShown()) {
            // The pending exit callback is removed while the handler is still available, before
            // the clear calls below.
            StartActivity.getHandler(this.activity).removeCallbacks(StartActivity.getExitRunnable(this.activity));
            StartActivity.clearExitRunnable(this.activity, null);
            StartActivity.clearHandler(this.activity, null);
            this.activity.finish();
            return;
        }
        // Poll again until the condition is met
        StartActivity.getHandler(this.activity).postDelayed(this, 100);
    }
}
