/*
 * Once the interstitial ad is closed, hides the home progress bar and opens settings if requested,
 * reaching the activity through the HomeAdCountdownTimer it was built with.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

final class AdClosedListener extends AdListener
{
    private HomeAdCountdownTimer timer;

    AdClosedListener(HomeAdCountdownTimer timer)
    {
        this.timer = timer;
    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        this.timer.activity.mProgressBar.setVisibility(View.GONE);
        HomeActivity.openSettingsIfRequested(this.timer.activity);
    }
}
