/*
 * Dialog button handler that first calls AppUtils.beforeTogglePreventUninstall and then has
 * ConfigActivity toggle uninstall prevention. The hook therefore always runs before the toggle.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    private final ConfigActivity activity;

    public ResetDialogListener(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity configactivity = activity;
        AppUtils.beforeTogglePreventUninstall();
        configactivity.togglePreventUninstall();
    }
}
