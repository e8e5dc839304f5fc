/*
 * Dialog button handler for the installed-apps screen that only cancels the dialog, whatever
 * button id is given; it keeps no state.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.InstalledAppsFragment;

public final class DismissInstalledAppsDialogListener implements DialogInterface.OnClickListener {   
    public DismissInstalledAppsDialogListener(InstalledAppsFragment fragment) {
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}
