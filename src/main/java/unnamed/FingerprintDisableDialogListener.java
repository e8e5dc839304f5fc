/*
 * Confirm handler for turning fingerprint unlock off: it closes the dialog, unchecks the
 * navigation item and stores the setting as false through StartActivity's singleton, using the
 * view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class FingerprintDisableDialogListener implements DialogInterface.OnClickListener {
    private final MyNavigationView navView;

    public FingerprintDisableDialogListener(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        // The checkbox is updated before the stored setting, so the UI reflects the choice even if
        // storing it throws.
        navView.itemUseFingerPrint.setChecked(false);
        StartActivity.getInstance().setUseFinger(MyNavigationView.getActivity(navView), false);
    }
}
