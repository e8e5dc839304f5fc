/*
 * Loads the installed app list in the background: loadInstalledApps starts a GetInstalledAppTask
 * whose InstalledAppsResultListener refills apps, and markLockedApps flags entries found in the
 * lock store. The apps list and callback are shared with the result listeners, which read them
 * after the task ends; release cancels and drops the callback, after which loading does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.qualezo.applock.stronglock.dataadapter.GetInstalledAppTask;
import com.qualezo.applock.stronglock.dataadapter.app.OnGetInstalledAppResult;

import java.util.ArrayList;

public final class InstalledAppsLoader {
    public Context context;
    private GetInstalledAppTask task;
    public OnGetInstalledAppResult callback;
    ArrayList<AppInfo> apps;
    AppLockPrefs lockStore;

    public InstalledAppsLoader(Context context, OnGetInstalledAppResult callback) {
        this.context = context;
        this.callback = callback;
        this.lockStore = AppSettings.getInstance().prefs;
        this.apps = new ArrayList();
    }

    public final void cancelLoad() {
        if (this.task != null) {
            this.task.cancel(true);
            this.task = null;
        }
    }

    /**
     * Stops a running load and drops the callback, for a host that is going away.
     */
    public final void release() {
        cancelLoad();
        this.callback = null;
    }

    public final void reload() {
        loadInstalledApps();
    }

    public final void loadInstalledApps() {
        // Without a callback nobody would receive the result, so no task is started.
        if (this.callback == null) {
            return;
        }
        cancelLoad();
        this.task = new GetInstalledAppTask(this.context, new InstalledAppsResultListener(this));
        this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    void markLockedApps() {
        for (String lockedApp : this.lockStore.getLockedApps()) {
            for (AppInfo appInfo : this.apps) {
                if (lockedApp.equals(appInfo.appId)) {
                    // The break stops at the first match, so a later duplicate of the same package
                    // stays unmarked.
                    appInfo.selected = true;
                    break;
                }
            }
        }
    }
}
