/*
 * Callback of GetInstalledAppTask: it rebuilds the loader's shared app list from the result with a
 * priority per app, sorts it, flags locked apps, reports it to the loader's callback and then
 * saves it through AppCache in the background.
 */
package unnamed;

import android.os.AsyncTask;

import com.qualezo.applock.stronglock.dataadapter.GetInstalledAppTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

final class InstalledAppsResultListener implements GetInstalledAppTask.ItfGetInstalledAppListener {
    private final InstalledAppsLoader loader;

    InstalledAppsResultListener(InstalledAppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAppsLoaded(ArrayList installedApps) {
        this.loader.apps.clear();

        Iterator iterator = installedApps.iterator();

        while (iterator.hasNext()) {
            AppInfo appInfo = (AppInfo) iterator.next();
            if (!AppUtils.isValidPackage(appInfo.appId)) {
                // Packages failing AppUtils.isValidPackage get priority -1, but a later
                // default-list match still overrides it.
                appInfo.priority = -1;
            }

            // Apps from the default lock list are ranked by their position in it
            int index = 0;
            while (index < this.loader.lockStore.getDefaultLockedApps().size()) {
                if (this.loader.lockStore.getDefaultLockedApps().get(index).equals(appInfo.appId)) {
                    // Earlier positions rank higher: with 5 default apps, index 0 gets priority 5
                    // and index 4 gets 1.
                    appInfo.priority = this.loader.lockStore.getDefaultLockedApps().size() - index;
                    break;
                }
                ++index;
            }

            this.loader.apps.add(appInfo);
        }

        Collections.sort(this.loader.apps);
        this.loader.markLockedApps();
        this.loader.callback.onInstalledAppsLoaded(this.loader.apps, false);
        AppCache cache = AppCache.getInstance(this.loader.context);
        // The cache's appInfoList is now the same list object as loader.apps, not a copy, so later
        // clears of apps also change the cached list.
        ArrayList cachedApps = (ArrayList) (cache.appInfoList = this.loader.apps);
        new SaveAppsTask(cache, cachedApps, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
