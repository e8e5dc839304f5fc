/*
 * A dialog button handler that closes the dialog and records the request in the activity's
 * uninstallPreventionPending flag. It then sends the user to the system usage access settings
 * screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final StartActivity activity;

    public ConfirmClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StartActivity activity = this.activity;
        dialog.cancel();
        activity.uninstallPreventionPending = true;
        AppLockHelper.openUsageAccessSettings(activity);
    }
}
