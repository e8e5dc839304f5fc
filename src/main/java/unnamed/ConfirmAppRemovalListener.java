/*
 * Dialog click handler for the installed-apps list: it closes the dialog, marks the presenter's
 * data as changed, asks the locked-apps listener, if any, to lock the chosen app, and enables app
 * lock in the host activity's navigation view.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.InstalledAppsFragment;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class ConfirmAppRemovalListener implements DialogInterface.OnClickListener {   
    private InstalledAppsFragment fragment;
    private AppInfo app;
    
    public ConfirmAppRemovalListener(InstalledAppsFragment fragment, AppInfo app) {
        this.fragment = fragment;
    this.app = app;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
        InstalledAppsFragment.getPresenter(this.fragment).setDataChanged(true);
        if (this.fragment.lockedAppsListener != null) {
            this.fragment.lockedAppsListener.requestLock(this.app);
        }
        // The cast expects the fragment's host to be a StartActivity; any exception here, such as
        // a detached fragment with no activity or another host type, is logged instead of ending
        // the click with a crash.
        try {
            StartActivity activity = (StartActivity) this.fragment.getActivity();
            if (activity.mMyNavigationView != null) {
                activity.mMyNavigationView.setAppLockEnabled(true);
            }
        } catch (Exception exception) {
            Logger.log(exception);
        }
    }
}
