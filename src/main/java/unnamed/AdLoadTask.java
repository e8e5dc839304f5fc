/*
 * A Runnable that asks AdsHelper to load the existing-app banner, passing an AdLoadListener that
 * returns the AdView to the same activity.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class AdLoadTask implements Runnable
{
    private final HomeActivity activity;

    public AdLoadTask(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        AdsHelper.loadExistAppBanner(activity, new AdLoadListener(activity));
    }
}
