/*
 * The presenter behind the installed-apps view. It asks InstalledAppsLoader to load apps and
 * forwards the loaded list to the view, and it turns lock requests into changes in the loader's
 * lock store. While usage access is not granted, it queues requests in pendingApps so
 * flushPendingLocks can replay them later. It registers on the default EventBus in the constructor
 * and unregisters in detachView, so each instance must be detached to stop receiving events.
 * Lock-list change events trigger a reload.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.qualezo.applock.stronglock.common.CheckPermissions;
import com.qualezo.applock.stronglock.dataadapter.app.OnGetInstalledAppResult;
import com.qualezo.applock.stronglock.view.home.InstalledAppsMvpView;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class InstalledAppsPresenter extends BasePresenter<InstalledAppsMvpView> implements OnGetInstalledAppResult {
    private Context context;
    public InstalledAppsLoader lockManager;
    /**
     * Lock requests made without usage access. The list is null until the first such request, and
     * repeat requests are filtered out with contains.
     */
    List<AppInfo> pendingApps;

    public InstalledAppsPresenter(Context context) {
        this.context = context;
        // The presenter acts as the loader's result callback and receives its lists through
        // onInstalledAppsLoaded.
        this.lockManager = new InstalledAppsLoader(context, this);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public final void refreshLock() {
        // lockManager is public and may be set to null, in which case the reload is skipped.
        if (this.lockManager != null) {
            this.lockManager.loadInstalledApps();
        }
    }

    /**
     * Locks the system Settings package only once; the stored boolean stops later calls from
     * adding it again.
     */
    public final void setDefaultLock() {
        InstalledAppsLoader installedAppLoader = this.lockManager;
        if (!installedAppLoader.lockStore.prefs.getBoolean("stronglock_key_already_setting_lock_default")) {
            installedAppLoader.lockStore.addLockedApp("com.android.settings");
            installedAppLoader.lockStore.prefs.putBoolean("stronglock_key_already_setting_lock_default", true);
        }
    }

    public final void requestLock(AppInfo info) {
        AppSettings.getInstance();
        if (!CheckPermissions.hasUsageStatsPermission(this.context)) {
            // Remember the request until the permission is granted
            if (this.pendingApps == null) {
                this.pendingApps = new ArrayList<AppInfo>();
            }
            if (!this.pendingApps.contains(info)) {
                this.pendingApps.add(info);
            }
            ((InstalledAppsMvpView) this.view).showEmptyList();
            return;
        }
        AppLockPrefs prefsInstance = AppSettings.getInstance().prefs;
        // When the icon is hidden and exactly one app is locked, the choice for an unselected app
        // goes to the view through onAppUnlocked. ShowAppIconClickListener clears that same flag
        // and then toggles the app.
        if (!info.selected && prefsInstance.getFlagWithDefault("KEY_APP_ICON_IS_HIDED", false) && prefsInstance.getLockedApps().size() == 1) {
            ((InstalledAppsMvpView) this.view).onAppUnlocked(info);
        } else {
            toggleLock(info);
        }
    }

    /**
     * Flips selected and saves the change: selecting adds the app id to the lock store and
     * deselecting removes it. Unlocking the system Settings package also posts
     * OFF_PREVENT_UNINSTALL_APP when prevent-uninstall is enabled in Paper storage. In both
     * directions the view is told through onAppLocked.
     */
    public final void toggleLock(AppInfo info) {
        info.selected = !info.selected;
        InstalledAppsLoader installedAppLoader = this.lockManager;
        if (info.selected) {
            installedAppLoader.lockStore.addLockedApp(info.appId);
        } else {
            installedAppLoader.lockStore.removeLockedApp(info.appId);
            if (info.appId.equals("com.android.settings")) {
                if (Paper.book().read("KEY_ENABLE_PREVENT_UNINSTALL", false)) {
                    EventBus.getDefault().post(MediaEventType.OFF_PREVENT_UNINSTALL_APP);
                }
            }
        }
        ((InstalledAppsMvpView) this.view).onAppLocked(info);
    }

    /**
     * If usage access is still missing, the queue is dropped rather than kept. Otherwise each
     * queued app goes through requestLock, which toggles it instead of queuing it again because
     * access is now granted, and the queue is then emptied.
     */
    public final void flushPendingLocks() {
        if (!(this.pendingApps == null || this.pendingApps.isEmpty())) {
            AppSettings.getInstance();
            if (!CheckPermissions.hasUsageStatsPermission(this.context)) {
                this.pendingApps.clear();
                return;
            }
            for (AppInfo installedAppInfo : this.pendingApps) {
                requestLock(installedAppInfo);
            }
            this.pendingApps.clear();
        }
    }

    @Subscribe
    public final void onEvent(MediaEventType type) {
        if (type == MediaEventType.APPS_LOCKED_CHANGED) {
            refreshLock();
        }
    }

    @Override
    public final void onInstalledAppsLoaded(List<AppInfo> allApps, boolean isClear) {
        // Passes the list and the isClear flag on to the view unchanged.
        Logger.log("size allApps: " + allApps.size(), new Object[0]);
        ((InstalledAppsMvpView) this.view).showApps(allApps, isClear);
    }

    public static void createVaultFolder() {
        // Which of the two vault folders is created depends on AppUtils.useAlternateVaultPath.
        // mkdirs creates any missing parent folders and reports failure only by returning false.
        if (AppUtils.useAlternateVaultPath()) {
            new File(AppUtils.resolvePath("/ZG9udF9yZW1vdmU=/.vault/")).mkdirs();
        } else {
            new File(AppUtils.resolvePath("/dont_remove/.vault/")).mkdirs();
        }
        // Places a .nomedia marker in the app's hidden external folder. If this fails, for example
        // because the folder does not exist, the error is only logged.
        try {
            new File(Environment.getExternalStorageDirectory() + File.separator + ".com.qualezo.applock.stronglock", ".nomedia").createNewFile();
        } catch (Exception e) {
            Logger.log("create .nomedia false: " + e.getMessage(), new Object[0]);
        }
    }
}
