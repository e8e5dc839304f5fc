/*
 * Dialog button handler that closes the dialog and then opens the system usage-access settings for
 * ConfigActivity through AppLockHelper.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    private final ConfigActivity activity;

    public OpenSettingsListener(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity configactivity = activity;
        dialog.cancel();
        AppLockHelper.openUsageAccessSettings(configactivity);
    }
}
