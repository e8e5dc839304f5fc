/*
 * Wraps a call to the fragment's updateEmptyView in a Runnable so the refresh can be queued and
 * run later, not at creation.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.home.InstalledAppsFragment;

public final class RefreshInstalledAppsRunnable implements Runnable {        
    private InstalledAppsFragment fragment;
    
    public RefreshInstalledAppsRunnable(InstalledAppsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        this.fragment.updateEmptyView();
    }
}
