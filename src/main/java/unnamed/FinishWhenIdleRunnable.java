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
     * mExitHandler is nulled, and reposting needs mExitHandler still set.
     */
    @Override
    public final void run()
    {
        if(RateAppPrefs.isRateShown())
        {
            activity.mExitHandler.removeCallbacks(activity.mExitRunnable);
            activity.mExitRunnable = null;
            activity.mExitHandler = null;
            activity.finish();
        }
        else
        {
            activity.mExitHandler.postDelayed(this, 100L);
        }

    }
}
