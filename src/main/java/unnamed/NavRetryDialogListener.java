/*
 * Dialog button handler for retrying admin removal: it calls AppUtils.prepareDisableAdmin and then
 * the navigation view's tryDisableAdmin, in that order, without cancelling the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class NavRetryDialogListener implements DialogInterface.OnClickListener {
    private final MyNavigationView navView;

    public NavRetryDialogListener(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final MyNavigationView navView = this.navView;
        AppUtils.prepareDisableAdmin();
        navView.tryDisableAdmin();
    }
}
