/*
 * A dialog button handler that closes the dialog and discards the lock requests
 * InstalledAppsPresenter queued while usage access was missing. It then reloads the installed app
 * list.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class ClearPendingClickListener implements DialogInterface.OnClickListener {
    private final StartActivity activity;

    public ClearPendingClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StartActivity activity = this.activity;
        dialog.cancel();
        InstalledAppsPresenter homeHelper = activity.homeHelper;
        // pendingApps is only created on the first queued request, so it may still be null here.
        if (!(homeHelper.pendingApps == null || homeHelper.pendingApps.isEmpty())) {
            homeHelper.pendingApps.clear();
        }
        activity.homeHelper.refreshLock();
    }
}
