/*
 * Dialog button handler that closes the dialog it belongs to and then turns the navigation view's
 * app-lock item on by checking it.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class ApplockEnableDialogListener implements DialogInterface.OnClickListener {
    private final MyNavigationView navView;

    public ApplockEnableDialogListener(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final MyNavigationView navView = this.navView;
        dialog.cancel();
        // The item is set to checked, never toggled, so a repeated click still leaves it on.
        navView.itemEnableApplock.setChecked(true);
    }
}
