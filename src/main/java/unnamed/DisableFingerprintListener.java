/*
 * Dialog button handler that closes the dialog, unchecks ConfigActivity's fingerprint item, and
 * then saves fingerprint use as off through the shared settings object.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class DisableFingerprintListener implements DialogInterface.OnClickListener {
    private final ConfigActivity activity;

    public DisableFingerprintListener(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity configactivity = activity;
        dialog.cancel();
        configactivity.itemUseFingerPrint.setChecked(false);
        ConfigActivity.getSettings().setUseFinger(configactivity, false);
    }
}
