/*
 * Dialog button handler that closes the dialog and saves fingerprint use as on in ConfigActivity's
 * settings. It then calls AppUtils.onFingerprintEnabled with the activity as the context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class EnableAfterDialogListener implements DialogInterface.OnClickListener {
    private final ConfigActivity activity;

    public EnableAfterDialogListener(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity configactivity = activity;
        dialog.cancel();
        ConfigActivity.getSettings().setUseFinger(configactivity, true);
        AppUtils.onFingerprintEnabled((Context) configactivity);
    }
}
