package com.qualezo.applock.stronglock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.function.BooleanSupplier;

import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.ThemeManager;
import unnamed.ThemePreferencesHelper;

/**
 * The phone the settings tests run on, with the app past its first-run setup (passcode 1234, a
 * security question) as InjectLockActivity leaves it, overlay and usage access granted, and the
 * user's hand: unlocking from the launcher, opening ConfigActivity or the drawer, answering dialogs,
 * bringing an app to the foreground.
 */
final class SettingsDevice {
    static final String MAIL = "com.example.mail";
    static final String NOTES = "com.example.notes";

    final AppDriver driver = new AppDriver();
    final android.app.Application app = AppDriver.app();

    SettingsDevice() {
        ThemePreferencesHelper theme = new ThemePreferencesHelper(app);
        theme.saveThemeColors(0, 1);
        theme.saveLockedPassword("[1, 2, 3, 4]");
        ThemeManager.getInstance().setRestoreQuestion(app, "0", "blue");
        AppSettings.getInstance().prefs.storage.putBoolean("stronglock_key_splash_screen_shown", true);
        AppLockPrefs.getInstance(app).setAppSetupFinished(true);
        ShadowSettings.setCanDrawOverlays(true);
        setUsageAccess(true);
        install(MAIL, "Mail");
    }

    void setUsageAccess(boolean allowed) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** An app with a launcher entry, as the package installer leaves it. */
    void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** The launcher icon, then the passcode on BootActivity's lock screen: the screen the app opens next. */
    Activity unlockFromLauncher() {
        return unlock(driver.start(AppDriver.launcherIntent()));
    }

    Activity unlock(Activity boot) {
        assertEquals(BootActivity.class, boot.getClass());
        AppDriver.idle(300);
        for (char c : "1234".toCharArray()) {
            boot.findViewById(boot.getResources().getIdentifier("number" + c, "id", boot.getPackageName())).performClick();
        }
        AppDriver.idle(500);
        Activity next = driver.followNext();
        AppDriver.idle(500);
        return next;
    }

    /** Home before setup is completed is StartActivity; the settings are its drawer. */
    MyNavigationView openDrawer() {
        StartActivity start = (StartActivity) unlockFromLauncher();
        DrawerLayout drawer = start.findViewById(R.id.stronglock_drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        AppDriver.idle(500);
        MyNavigationView nav = start.findViewById(R.id.stronglock_nav_view);
        assertNotNull(nav);
        return nav;
    }

    /** Once setup is completed home is HomeActivity, whose settings button opens ConfigActivity. */
    ConfigActivity openConfig() {
        AppLockPrefs.getInstance(app).setSetupCompleted(true);
        HomeActivity home = (HomeActivity) unlockFromLauncher();
        home.findViewById(R.id.stronglock_btn_settings).performClick();
        AppDriver.idle(300);
        ConfigActivity config = (ConfigActivity) driver.followNext();
        AppDriver.idle(300);
        return config;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle(300);
    }

    /** The button of the dialog on screen (DialogInterface.BUTTON_POSITIVE / NEGATIVE). */
    static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(button).performClick();
        AppDriver.idle(300);
    }

    /** The user opens the app: the system records it as the foreground app now. */
    void bringToFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName)
                .setClass(packageName + ".Main").setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** The lock service as the app starts it, its poll running. */
    ServiceController<DetermineAppServices> startLockService() {
        ServiceController<DetermineAppServices> controller = Robolectric.buildService(DetermineAppServices.class, new Intent());
        controller.create().startCommand(0, 1);
        return controller;
    }

    /**
     * The lock screen the lock service asked for, as the system runs it (overlay window), with the
     * passcode typed on it.
     */
    void unlockOnLockScreen() {
        ServiceController<ShowLockingService> controller = Robolectric.buildService(ShowLockingService.class, new Intent());
        ShowLockingService lock = controller.create().startCommand(0, 1).get();
        AppDriver.idle(300);
        for (char c : "1234".toCharArray()) {
            lock.unlockView.findViewById(app.getResources().getIdentifier("number" + c, "id", app.getPackageName())).performClick();
        }
        AppDriver.idle(300);
    }

    /** Whether the app asks for the service within the given time, taking every other started service off the list. */
    static boolean started(Class<? extends Service> service, long millis) {
        try {
            nextStarted(service, millis);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The next request for that service within the given time, or a failure. */
    static Intent nextStarted(Class<? extends Service> service, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle(100);
            sleep(10);
            Intent intent;
            while ((intent = shadowOf(AppDriver.app()).getNextStartedService()) != null) {
                if (service.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button showing that text. */
    static View findButton(Activity activity, int textRes) {
        String text = activity.getString(textRes);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.equals(((android.widget.TextView) view).getText().toString()));
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** The phone's settings app offers the usage-access screen. */
    void settingsAppWithUsageAccessScreen() {
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.UsageAccessSettings");
        android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /**
     * The system hands a broadcast to the receivers the manifest declares for it (Robolectric's own
     * delivery drops the data scheme of manifest filters, so PACKAGE_ADDED would reach none).
     */
    void deliver(Intent intent) {
        for (android.content.pm.ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                ((android.content.BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        AppDriver.idle(100);
    }

    /** The user stays on what is in front while the lock service polls. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle(100);
            sleep(10);
        }
    }

    static void drainStartedServices() {
        while (shadowOf(AppDriver.app()).getNextStartedService() != null) {
            // drop
        }
    }

    /** Lets the main thread and background work run until the condition holds (10 s at most). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            AppDriver.idle(20);
            sleep(10);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
