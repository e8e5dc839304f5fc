/*
 * Result callback that hands the loaded installed app list to the application to be categorized;
 * the isInit flag doesn't change what it does.
 */
package unnamed;

import com.qualezo.applock.stronglock.dataadapter.app.OnGetInstalledAppResult;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

import java.util.List;

public final class InstalledAppsListener implements OnGetInstalledAppResult {
    private MyApplication application;

    public InstalledAppsListener(MyApplication application) {
        this.application = application;
    }

    public final void onInstalledAppsLoaded(List<AppInfo> installAppList, boolean isInit) {
        this.application.categorizeApps(installAppList);
    }
}
