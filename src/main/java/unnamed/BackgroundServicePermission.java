package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

import java.lang.ref.WeakReference;

/**
 * The "background service" permission of vendor ROMs that stop apps from starting on their own
 * (auto-start managers of Xiaomi, Huawei, Oppo, Vivo...), plus the device admin request. The
 * vendor screen is found by resolving the known auto-start activities through the
 * PackageManager; on devices without one there is nothing to ask for. Whether the user switched
 * auto-start on cannot be read back, so the app records it with AppLockPrefs.setAutoStartBkg.
 */
public final class BackgroundServicePermission {
    /** Known vendor auto-start screens, tried in order. */
    private static final ComponentName[] AUTO_START_SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"),
            new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            new ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")
    };

    private static WeakReference<AlertDialog> shownDialog;

    private BackgroundServicePermission() {
    }

    /**
     * True when this device has a vendor auto-start screen.
     */
    public static boolean isSupported() {
        return findAutoStartIntent(MyApplication.getInstance()) != null;
    }

    /**
     * True when the app has to be allowed to start in the background, i.e. on a device with a
     * vendor auto-start screen.
     */
    public static boolean isRequired() {
        return isSupported();
    }

    /**
     * True when the auto-start permission can be granted on this device; the grant itself is
     * not readable (see AppLockPrefs.isAutoStartBkg).
     */
    public static boolean isGranted() {
        return isSupported();
    }

    /**
     * Opens the vendor auto-start screen; false when none could be opened.
     */
    public static boolean openSettings(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ComponentName screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            if (packageManager.resolveActivity(intent, 0) == null) {
                continue;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // Not exported or refused: try the next screen
                Logger.log(e);
            }
        }
        return false;
    }

    public static void openAutoStartSettings(Activity activity) {
        openSettings(activity);
    }

    public static void request(Activity activity) {
        openSettings(activity);
    }

    public static void requestPermission(Activity activity) {
        openSettings(activity);
    }

    public static void requestBackgroundService(Activity activity) {
        openSettings(activity);
    }

    /**
     * Asks for device admin (used for preventing uninstall).
     */
    public static void requestDeviceAdmin(Activity activity) {
        DeviceAdminManager.getInstance().requestAdmin(activity);
    }

    public static void activateDeviceAdmin(Activity activity) {
        DeviceAdminManager.getInstance().requestAdmin(activity);
    }

    /**
     * Asks the user to allow auto-start, where the device needs it and it has not been recorded
     * yet. Enable opens the vendor screen and records auto-start as on. One dialog at a time.
     */
    public static void showPermissionDialog(final FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || !isRequired()
                || AppLockPrefs.getInstance(activity.getApplicationContext()).isAutoStartBkg()) {
            return;
        }
        AlertDialog current = shownDialog == null ? null : shownDialog.get();
        if (current != null && current.isShowing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.stronglock_title_notice)
                .setMessage(R.string.stronglock_msg_enable_auto_start)
                .setPositiveButton(R.string.stronglock_action_enable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (openSettings(activity)) {
                            AppLockPrefs.getInstance(activity.getApplicationContext()).setAutoStartBkg(true);
                        }
                    }
                })
                .setNegativeButton(R.string.stronglock_action_cancel, null)
                .show();
        shownDialog = new WeakReference<>(dialog);
    }

    private static Intent findAutoStartIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ComponentName screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            if (packageManager.resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }
}
