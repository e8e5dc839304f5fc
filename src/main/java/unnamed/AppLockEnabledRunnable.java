package unnamed;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

/**
 * Posted after the drawer enables the lock: re-reads the stored lock state into the switch.
 */
public final class AppLockEnabledRunnable implements Runnable {
    private final MyNavigationView navView;

    public AppLockEnabledRunnable(MyNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public final void run() {
        AppLockPrefs prefs = AppLockPrefs.getInstance(navView.getContext().getApplicationContext());
        navView.itemEnableApplock.setChecked(prefs.isLockEnabled());
    }
}
