/*
 * Routes the actions of one app row's action dialog to the adapter's listener, which is reached
 * through the row's view holder.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.home.InstalledAppsAdapter;
import com.qualezo.applock.stronglock.view.myview.ClickAppActionDialog;

public final class AppActionDialogListener implements ClickAppActionDialog.ItfClickAppListener {
    private InstalledAppsAdapter.AppViewHolder holder;
    private ClickAppActionDialog dialog;
    private AppInfo app;


    public AppActionDialogListener(InstalledAppsAdapter.AppViewHolder holder, ClickAppActionDialog dialog, AppInfo app) {
        this.holder = holder;
        this.dialog = dialog;
        this.app = app;
    }

    @Override
    public final void onOpenApp(String packageName) {
        // Launching is skipped when no listener is attached, but the dialog is dismissed either
        // way.
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onAppLaunch(packageName);
        }
        this.dialog.dismiss();
    }

    @Override
    public final void onUnlockApp(String packageName) {
        // Only the app bound to this row is toggled; another package name is ignored and the
        // dialog stays open.
        if (this.app.appId.equals(packageName)) {
            this.holder.adapter.listener.onAppLockToggle(this.app);
        }
    }
}
