/*
 * Confirm handler for turning fingerprint unlock on: it closes the dialog, stores the setting as
 * true through StartActivity's singleton, then calls AppUtils.onFingerprintEnabled with the
 * activity as a Context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class FingerprintEnableDialogListener implements DialogInterface.OnClickListener {
    private final MyNavigationView navView;

    public FingerprintEnableDialogListener(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        // Unlike the disable handler, this one does not set the navigation checkbox here.
        StartActivity.getInstance().setUseFinger(MyNavigationView.getActivity(navView), true);
        AppUtils.onFingerprintEnabled((Context) MyNavigationView.getActivity(navView));
    }
}
