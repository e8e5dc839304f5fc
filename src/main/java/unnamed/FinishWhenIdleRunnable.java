package unnamed;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class FinishWhenIdleRunnable implements Runnable
{
    private HomeActivity activity;

    public FinishWhenIdleRunnable(HomeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Polls every 100 ms until the rate prompt has been shown. Callbacks are removed before
     * the exit handler is nulled, and reposting needs the exit handler still set.
     */
    @Override
    public final void run()
    {
        if(RateAppPrefs.isRateShown())
        {
            HomeActivity.getExitHandler(activity).removeCallbacks(HomeActivity.getExitRunnable(activity));
            HomeActivity.setExitRunnable(activity, null);
            HomeActivity.setExitHandler(activity, null);
            activity.finish();
        }
        else
        {
            HomeActivity.getExitHandler(activity).postDelayed(this, 100L);
        }

    }
}
