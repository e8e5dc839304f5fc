/*
 * Dialog button handler that turns the app lock off. It closes the dialog, stores the lock as
 * disabled in AppLockPrefs, unchecks the enable item, and then has ConfigActivity disable
 * uninstall prevention.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class DisableApplockListener implements DialogInterface.OnClickListener {
    private final ConfigActivity activity;

    public DisableApplockListener(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity configactivity = activity;
        dialog.cancel();
        AppLockPrefs.getInstance(configactivity.getApplicationContext()).setLockEnabled(false);
        configactivity.itemEnableApplock.setChecked(false);
        configactivity.disablePreventUninstall();
    }
}
