/*
 * Dialog button handler that closes its dialog and then sends the user to the system usage-access
 * settings through AppLockHelper, using the navigation view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class UsageSettingsDialogListener implements DialogInterface.OnClickListener {
    private final MyNavigationView navView;

    public UsageSettingsDialogListener(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final MyNavigationView navView = this.navView;
        dialog.cancel();
        AppLockHelper.openUsageAccessSettings(navView.activity);
    }
}
