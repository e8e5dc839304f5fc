package com.qualezo.applock.stronglock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.InstalledAppsFragment;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.AppLockPrefs;

/**
 * The home screen after setup: the launcher's unlock screen leads to StartActivity, which lists the
 * installed apps in their groups; the lock icon of a row locks and unlocks the app, and search narrows
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void unlockLeadsToAppListWhereLockIconsLockAppsAndSearchNarrowsIt() throws Exception {
        installApp("org.example.notes", "Notes", false);
        installApp("org.example.chess", "Chess", false);
        installApp("org.example.maps", "Maps", false);
        installApp("com.android.calculator2", "Calculator", true);
        grantUsageAccess();
        StartActivity home = unlockToHome(new AppDriver());

        InstalledAppsFragment all = home.installedAppsFragment;
        assertEquals(Arrays.asList("Third-party apps (3)", "Chess", "Maps", "Notes", "System apps (1)", "Calculator"),
                shownRows(all));

        click(lockIcon(all, "Notes"));
        click(lockIcon(all, "Chess"));
        assertEquals(new HashSet<>(Arrays.asList("com.android.settings", "org.example.notes", "org.example.chess")),
                AppLockPrefs.getInstance(home).getLockedAppSet());
        assertEquals(Arrays.asList("Third-party apps (2)", "Chess", "Notes"), shownRows(home.lockedAppsFragment));
        assertEquals("Locked apps (2)", tabText(home, 1));

        click(lockIcon(all, "Chess"));
        assertEquals(new HashSet<>(Arrays.asList("com.android.settings", "org.example.notes")),
                AppLockPrefs.getInstance(home).getLockedAppSet());
        assertEquals(Arrays.asList("Third-party apps (1)", "Notes"), shownRows(home.lockedAppsFragment));

        shadowOf(home).clickMenuItem(R.id.stronglock_action_search);
        ((EditText) home.findViewById(R.id.stronglock_edt_search)).setText("e");
        AppDriver.idle(100);
        assertEquals(Arrays.asList("Third-party apps (2)", "Chess", "Notes"), shownRows(all));
        ((EditText) home.findViewById(R.id.stronglock_edt_search)).setText("MA");
        AppDriver.idle(100);
        assertEquals(Arrays.asList("Third-party apps (1)", "Maps"), shownRows(all));

        // The drawer's system-apps switch reloads the list mid-search; erasing the search then shows
        // every app again
        click(home.findViewById(R.id.stronglock_item_show_system_apps));
        click(home.findViewById(R.id.stronglock_item_show_system_apps));
        assertEquals(Arrays.asList("Third-party apps (1)", "Maps"), shownRows(all));
        ((EditText) home.findViewById(R.id.stronglock_edt_search)).setText("");
        AppDriver.idle(100);
        assertEquals(Arrays.asList("Third-party apps (3)", "Chess", "Maps", "Notes", "System apps (1)", "Calculator"),
                shownRows(all));
    }

    // ---- helpers shared by the home tests ----

    /** Setup done with passcode 1234, launcher → BootActivity's lock → the passcode → the home screen, apps loaded. */
    static StartActivity unlockToHome(AppDriver driver) throws InterruptedException {
        AppDriver.setupDoneWithPasscode("1234");
        Activity home = unlock(driver);
        assertTrue(String.valueOf(home), home instanceof StartActivity);
        waitForApps((StartActivity) home);
        return (StartActivity) home;
    }

    /** Launcher → BootActivity's lock → the passcode 1234 → the screen the app opens next. */
    static Activity unlock(AppDriver driver) {
        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        UnlockView unlock = boot.findViewById(R.id.stronglock_view_unlock_app);
        unlock.onPasswordEntered(AppDriver.passcodeText("1234"));
        return driver.followNext();
    }

    /** Lets the app-loading task finish and the lists settle. */
    static void waitForApps(StartActivity home) throws InterruptedException {
        for (int i = 0; i < 100 && home.installedAppsFragment.items.isEmpty(); i++) {
            AppDriver.idle(100);
            Thread.sleep(20);
        }
        AppDriver.idle(500);
    }

    /** A launchable app in the package manager: its MAIN/LAUNCHER activity, label and icon. */
    public static void installApp(String pkg, String label, boolean system) {
        ShadowPackageManager pm = shadowOf(AppDriver.app().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        pm.installPackage(info);
        // An adaptive icon, as launcher apps have since API 26.
        pm.setApplicationIcon(pkg, new AdaptiveIconDrawable(new ColorDrawable(0xFF1565C0), new ColorDrawable(0xFFFFFFFF)));
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    static void grantUsageAccess() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
    }

    /** Sets this app's usage-access mode (the user's choice in the usage-access settings). */
    static void usageAccess(int mode) {
        AppOpsManager ops = (AppOpsManager) AppDriver.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppDriver.app().getPackageName(), mode);
    }

    /** The texts of the rows a list tab shows (group headers and app names), top to bottom. */
    static List<String> shownRows(InstalledAppsFragment tab) {
        RecyclerView list = recyclerOf(tab);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0) {
                rows.add(((TextView) row.findViewById(R.id.stronglock_tv_name)).getText().toString());
            }
        }
        return rows;
    }

    static RecyclerView recyclerOf(InstalledAppsFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.stronglock_rv_all_apps);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The row of the named app in a list tab. */
    static View row(InstalledAppsFragment tab, String name) {
        RecyclerView list = recyclerOf(tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.stronglock_tv_name);
            if (name.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + shownRows(tab));
    }

    static View lockIcon(InstalledAppsFragment tab, String name) {
        View icon = row(tab, name).findViewById(R.id.stronglock_img_lock);
        assertNotNull(icon);
        return icon;
    }

    static void click(View view) {
        view.performClick();
        AppDriver.idle(200);
    }

    static String tabText(Activity home, int index) {
        return String.valueOf(((TabLayout) home.findViewById(R.id.stronglock_sliding_tabs)).getTabAt(index).getText());
    }
}
