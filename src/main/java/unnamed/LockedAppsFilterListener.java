/*
 * Database callback that rebuilds the loader's shared apps list from a query result, optionally
 * leaving out locked apps, then flags locked entries and reports the list to the loader's callback
 * with true as the second argument, where InstalledAppsResultListener passes false.
 */
package unnamed;

import com.qualezo.applock.stronglock.dataadapter.sqlitedb.DbListener;

import java.util.Iterator;
import java.util.List;

public final class LockedAppsFilterListener implements DbListener {
    private InstalledAppsLoader loader;

    public LockedAppsFilterListener(InstalledAppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onDbResult(Object result) {
        this.loader.apps.clear();
        Iterator<AppInfo> iterator = ((List<AppInfo>) result).iterator();

        while (iterator.hasNext()) {
            AppInfo appInfo = iterator.next();
            String packageName = appInfo.appId;
            boolean include = true;

            // Locked apps are left out when the user chose to hide them
            if (this.loader.lockStore.preferences.getBoolean("stronglock_key_hide_locked_apps", false)) {
                for (String lockedApp : this.loader.lockStore.getLockedApps()) {
                    if (packageName.equalsIgnoreCase(lockedApp)) {
                        include = false;
                        break;
                    }
                }
            }

            if (include) {
                this.loader.apps.add(appInfo);
            }
        }

        this.loader.markLockedApps();
        this.loader.callback.onInstalledAppsLoaded(this.loader.apps, true);
    }
}
