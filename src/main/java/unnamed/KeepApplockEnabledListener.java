/*
 * Dialog button handler that closes the dialog and puts the enable-app-lock switch back to
 * checked. Unlike DisableApplockListener, it writes nothing to AppLockPrefs.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class KeepApplockEnabledListener implements DialogInterface.OnClickListener {
    private final ConfigActivity activity;

    public KeepApplockEnabledListener(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity configactivity = activity;
        dialog.cancel();
        configactivity.itemEnableApplock.setChecked(true);
    }
}
