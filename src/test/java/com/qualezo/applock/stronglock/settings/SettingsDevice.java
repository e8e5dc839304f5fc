package com.qualezo.applock.stronglock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.stronglock.looks.myview.pattern.PatternView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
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
    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    static final String PATTERN = "[{\"x\":0,\"y\":0},{\"x\":1,\"y\":0},{\"x\":2,\"y\":0},{\"x\":2,\"y\":1},{\"x\":2,\"y\":2}]";

    final AppDriver driver = new AppDriver();
    final Application app = AppDriver.app();

    /** The services run on this device, ended with the test as the process would end them. */
    private static final List<Service> running = new ArrayList<>();

    SettingsDevice() {
        freshProcess();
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

    /**
     * Each test is a new process: singletons and switches the previous test left in static fields
     * (Robolectric keeps them between tests) start empty again.
     */
    private static void freshProcess() {
        // Paper keeps each book bound to the files of the first test's app
        ((Map<?, ?>) getStatic("io.paperdb.Paper", "mBookMap")).clear();
        setStatic("unnamed.DeviceAdminManager", "instance", null);
        setStatic("unnamed.BaseClickListener", "enabled", true);
        setStatic("unnamed.AppUtils", "unlockedInFront", null);
        DetermineAppServices.resetPopupViews();
    }

    private static Field field(String className, String name) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object getStatic(String className, String name) {
        try {
            return field(className, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(String className, String name, Object value) {
        try {
            field(className, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The end of the test is the end of the process: the services still running are destroyed and
     * the app's process-wide state is gone (the next test's Application starts without it).
     */
    void close() {
        for (int i = running.size() - 1; i >= 0; i--) {
            running.get(i).onDestroy();
        }
        running.clear();
        freshProcess();
        setStatic("unnamed.AppUtils", "context", null);
        setStatic("unnamed.AppLockPrefs", "instance", null);
    }

    /** The secret chosen at setup is the pattern 0-1-2-5-8 (an L) instead of the passcode. */
    void usePattern() {
        ThemePreferencesHelper theme = new ThemePreferencesHelper(app);
        theme.saveThemeColors(0, 0);
        theme.saveLockedPassword(PATTERN);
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
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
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
        if (ThemePrefs.getInstance(app).getCurrentTheme() == 0) {
            drawPattern(findFirst(boot.getWindow().getDecorView(), PatternView.class), true, 0, 1, 2, 5, 8);
        } else {
            for (char c : "1234".toCharArray()) {
                boot.findViewById(boot.getResources().getIdentifier("number" + c, "id", boot.getPackageName())).performClick();
            }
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

    /** One finger through the dots (0..8, row by row); lifted at the end only when asked. */
    static void drawPattern(PatternView view, boolean lift, int... dots) {
        float cell = view.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3) * cell + cell / 2;
            float y = (dots[i] / 3) * cell + cell / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (lift && i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        AppDriver.idle(300);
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

    /** The lock service the app asks for, run as the system would: its poll starts. */
    void startLockService() {
        runService(DetermineAppServices.class, new Intent());
    }

    /**
     * The lock screen the lock service asked for, as the system runs it (overlay window), with the
     * passcode typed on it.
     */
    void unlockOnLockScreen() {
        ShowLockingService lock = runService(ShowLockingService.class, new Intent());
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
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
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
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.equals(((TextView) view).getText().toString()));
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** The phone's settings app offers the usage-access screen. */
    void settingsAppWithUsageAccessScreen() {
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.UsageAccessSettings");
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /**
     * The system hands a broadcast to the receivers the manifest declares for it (Robolectric's own
     * delivery drops the data scheme of manifest filters, so PACKAGE_ADDED would reach none).
     */
    void deliver(Intent intent) {
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        AppDriver.idle(100);
    }

    /** The user stays on what is in front while the lock service polls (the wall clock runs too). */
    static void settle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            AppDriver.idle(100);
            sleep(50);
        }
    }

    /**
     * A service the app asked for, as the system runs it: onCreate and onStartCommand are both
     * delivered before the main thread runs what onCreate posted.
     */
    static <T extends Service> T runService(Class<T> type, Intent intent) {
        T service = Robolectric.buildService(type, intent).get();
        running.add(service);
        service.onCreate();
        service.onStartCommand(intent, 0, 1);
        AppDriver.idle(300);
        return service;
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

}
