package com.qualezo.applock.stronglock.home;

import static com.qualezo.applock.stronglock.home.HomeScreenTest.click;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.grantUsageAccess;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.usageAccess;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.installApp;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.lockIcon;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.row;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.unlock;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.waitForApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.ClickAppActionDialog;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.applock.stronglock.view.vault.LockAppVaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import unnamed.AppLockPrefs;

/**
 * The ways a lock request reaches the stored locked apps besides a plain tap: before usage access is
 * granted, and through the app's action dialog on the dashboard's app list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLockRequestsTest {

    /**
     * Without usage access a tap locks nothing and asks for the access; Cancel drops the request,
     * Allow opens the usage-access settings and keeps it, and coming back with the access granted
     * stores it (with Settings, locked by default once).
     */
    @Test
    public void locksWaitForUsageAccess() throws Exception {
        installApp("org.example.notes", "Notes", false);
        installApp("org.example.chess", "Chess", false);
        ShadowPackageManager pm = shadowOf(AppDriver.app().getPackageManager());
        ComponentName usageSettings = new ComponentName("com.android.settings", "com.android.settings.UsageAccessSettings");
        pm.addActivityIfNotPresent(usageSettings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(usageSettings, filter);
        AppDriver driver = new AppDriver();
        usageAccess(AppOpsManager.MODE_DEFAULT);
        StartActivity home = HomeScreenTest.unlockToHome(driver);

        click(lockIcon(home.installedAppsFragment, "Chess"));
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(200);
        click(lockIcon(home.installedAppsFragment, "Notes"));
        assertEquals(Collections.emptySet(), AppLockPrefs.getInstance(home).getLockedAppSet());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(500);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        ActivityController<?> controller = driver.started.get(driver.started.size() - 1);
        controller.pause().stop().restart().start().resume();
        AppDriver.idle(500);
        assertEquals(new HashSet<>(Arrays.asList("com.android.settings", "org.example.notes")),
                AppLockPrefs.getInstance(home).getLockedAppSet());
    }

    /**
     * Once setup is completed the unlock leads to the dashboard; its Applications button opens the app
     * list, where a tap on an app opens its action dialog: Lock locks it, and Open starts the app.
     */
    @Test
    public void dashboardAppListLocksAndOpensAppsFromTheActionDialog() throws Exception {
        installApp("org.example.notes", "Notes", false);
        grantUsageAccess();
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        AppLockPrefs.getInstance(AppDriver.app()).setSetupCompleted(true);
        Activity dashboard = unlock(driver);
        assertTrue(String.valueOf(dashboard), dashboard instanceof HomeActivity);

        click(dashboard.findViewById(R.id.stronglock_btn_applications));
        Activity list = driver.followNext();
        assertTrue(String.valueOf(list), list instanceof LockAppVaultActivity);
        StartActivity apps = (StartActivity) list;
        waitForApps(apps);

        click(row(apps.installedAppsFragment, "Notes"));
        ClickAppActionDialog dialog = actionDialog(apps);
        ImageView icon = dialog.getView().findViewById(R.id.stronglock_imv_app);
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            AppDriver.idle(20);
        }
        assertTrue("the app's icon, loaded through Picasso", icon.getDrawable() != null);
        TextView lockButton = dialog.getView().findViewById(R.id.stronglock_btn_unlock);
        assertEquals("Lock", lockButton.getText().toString());
        click(lockButton);
        assertEquals(new HashSet<>(Arrays.asList("com.android.settings", "org.example.notes")),
                AppLockPrefs.getInstance(apps).getLockedAppSet());

        click(row(apps.installedAppsFragment, "Notes"));
        dialog = actionDialog(apps);
        assertEquals("Unlock", ((TextView) dialog.getView().findViewById(R.id.stronglock_btn_unlock)).getText().toString());
        click(dialog.getView().findViewById(R.id.stronglock_btn_open));
        Intent started = shadowOf(apps).getNextStartedActivity();
        assertEquals("org.example.notes", started.getComponent().getPackageName());
    }

    /** The alert dialog shown last (the pro-version prompt the start screen opens is no alert dialog). */
    private static AlertDialog latestDialog() {
        AlertDialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                latest = (AlertDialog) dialog;
            }
        }
        assertTrue(latest != null);
        return latest;
    }

    private static ClickAppActionDialog actionDialog(StartActivity activity) {
        ClickAppActionDialog dialog = (ClickAppActionDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("ClickAppActionDialog");
        assertTrue(dialog != null && dialog.getView() != null);
        return dialog;
    }
}
