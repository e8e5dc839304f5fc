package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

/**
 * Negative action of the drawer's disable-applock warning, the drawer twin of
 * DisableApplockListener.
 */
public final class DisableApplockDialogListener implements DialogInterface.OnClickListener {
    private final MyNavigationView navView;

    public DisableApplockDialogListener(MyNavigationView navView) {
        this.navView = navView;
    }

    /**
     * Turns the lock off in settings, unchecks its switch, and disables prevent-uninstall in the
     * same click.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AppLockPrefs.getInstance(navView.getContext().getApplicationContext())
                .setLockEnabled(false);
        navView.itemEnableApplock.setChecked(false);
        navView.disablePreventUninstall();
    }
}
