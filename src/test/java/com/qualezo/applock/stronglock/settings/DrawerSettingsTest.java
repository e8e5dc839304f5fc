package com.qualezo.applock.stronglock.settings;

import static com.qualezo.applock.stronglock.settings.SettingsDevice.NEGATIVE;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.POSITIVE;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.answer;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.HelpHideThisAppService;
import com.qualezo.applock.stronglock.service.HelpOnUsageAccessService;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.config.ChangeQuestionActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.qualezo.applock.stronglock.view.myview.navigate.NavigationItem;
import com.qualezo.applock.stronglock.view.system.EventDeviceRootReceiver;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.ThemePrefs;

/**
 * The settings drawer of the home screen (MyNavigationView in StartActivity): the items whose rules
 * live in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest {
    private static final ComponentName LAUNCHER =
            new ComponentName("com.qualezo.applock.stronglock", "com.qualezo.applock.stronglock.view.unlock.BootActivityLauncher");
    private final SettingsDevice device = new SettingsDevice();

    @After
    public void endProcess() {
        device.close();
    }

    /** Hiding the icon needs a locked app, then the two-page guide; it disables the launcher entry, BootActivity stays startable. */
    @Test
    public void hideIconDisablesTheLauncherEntryAndShowingEnablesIt() {
        // Without usage access the home screen does not lock Settings by itself: no app is locked yet
        device.setUsageAccess(false);
        MyNavigationView nav = device.openDrawer();
        PackageManager pm = device.app.getPackageManager();
        // The row shows only while the icon is hidden: the drawer's own rule
        assertEquals(View.GONE, nav.findViewById(R.id.stronglock_item_hide_myself).getVisibility());

        click(nav, R.id.stronglock_item_hide_myself);
        assertEquals(device.app.getString(R.string.stronglock_lock_at_least_1_app_to_enable_hide_my_self), ShadowToast.getTextOfLatestToast());
        assertTrue(pm.getComponentEnabledSetting(LAUNCHER) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED);

        AppLockPrefs.getInstance(device.app).addLockedApp(SettingsDevice.MAIL);
        click(nav, R.id.stronglock_item_hide_myself);
        DialogFragment guide = (DialogFragment) nav.activity.getSupportFragmentManager().findFragmentByTag("");
        View ok = guide.getView().findViewById(R.id.stronglock_tv_ok);
        ok.performClick();
        AppDriver.idle(600);
        assertEquals(nav.activity.getString(R.string.stronglock_ok_hide_now), ((TextView) ok).getText().toString());
        ok.performClick();
        AppDriver.idle(600);

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(LAUNCHER));
        assertTrue(AppLockPrefs.getInstance(device.app).getFlagWithDefault("KEY_APP_ICON_IS_HIDED", false));
        assertTrue(((NavigationItem) nav.findViewById(R.id.stronglock_item_hide_myself)).navSwitch.isChecked());
        assertNull(pm.getLaunchIntentForPackage(device.app.getPackageName()));
        assertEquals(BootActivity.class.getName(), pm.resolveActivity(new Intent(device.app, BootActivity.class), 0).activityInfo.name);

        click(nav, R.id.stronglock_item_hide_myself);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(LAUNCHER));
        assertFalse(AppLockPrefs.getInstance(device.app).getFlagWithDefault("KEY_APP_ICON_IS_HIDED", true));
        assertEquals(View.GONE, nav.findViewById(R.id.stronglock_item_hide_myself).getVisibility());
    }

    /**
     * While the icon is hidden the lock screen offers the hide-app guide; ticking "show the icon
     * again" there brings the launcher entry back at the next unlock.
     */
    @Test
    public void hiddenIconComesBackAfterTheGuideAndTheNextUnlock() {
        AppLockPrefs.getInstance(device.app).addLockedApp(SettingsDevice.MAIL);
        AppUtils.setAppIconVisible(device.app, false);
        device.startLockService();
        device.bringToFront(SettingsDevice.MAIL);
        assertTrue(started(ShowLockingService.class, 2000));
        ShowLockingService lock = SettingsDevice.runService(ShowLockingService.class, new Intent());
        View guideButton = lock.hideAppGuideButton;
        assertEquals(View.VISIBLE, guideButton.getVisibility());
        guideButton.performClick();
        HelpHideThisAppService guide = SettingsDevice.runService(HelpHideThisAppService.class,
                SettingsDevice.nextStarted(HelpHideThisAppService.class, 500));
        assertEquals(0, guide.pager.getCurrentItem());
        guide.titleView.performClick();
        AppDriver.idle(500);
        assertEquals(1, guide.pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.disableHideText.getVisibility());
        guide.disableHideText.performClick();
        guide.titleView.performClick();
        assertTrue(shadowOf(guide).isStoppedBySelf());

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, device.app.getPackageManager().getComponentEnabledSetting(LAUNCHER));
        for (char c : "1234".toCharArray()) {
            lock.unlockView.findViewById(device.app.getResources().getIdentifier("number" + c, "id", device.app.getPackageName())).performClick();
        }
        AppDriver.idle(300);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, device.app.getPackageManager().getComponentEnabledSetting(LAUNCHER));
        assertFalse(AppLockPrefs.getInstance(device.app).getFlagWithDefault("KEY_APP_ICON_IS_HIDED", true));
    }

    /** The drawer's "ask to lock new apps" switch stores each choice once. */
    @Test
    public void askLockNewAppSwitchStoresTheChoice() {
        MyNavigationView nav = device.openDrawer();
        assertEquals(View.VISIBLE, nav.findViewById(R.id.stronglock_item_ask_locking_new_app).getVisibility());
        click(nav, R.id.stronglock_item_ask_locking_new_app);
        assertFalse(AppLockPrefs.getInstance(device.app).isAskLockingNewInstalledApp());
        assertFalse(((NavigationItem) nav.findViewById(R.id.stronglock_item_ask_locking_new_app)).navSwitch.isChecked());
        click(nav, R.id.stronglock_item_ask_locking_new_app);
        assertTrue(AppLockPrefs.getInstance(device.app).isAskLockingNewInstalledApp());
    }

    /** Turning the lock on from the drawer stores it and starts the lock service. */
    @Test
    public void applockOnStartsTheLockService() {
        AppLockPrefs.getInstance(device.app).setLockEnabled(false);
        MyNavigationView nav = device.openDrawer();
        assertFalse(nav.itemEnableApplock.navSwitch.isChecked());
        SettingsDevice.drainStartedServices();
        click(nav, R.id.stronglock_item_enable_applock);
        assertTrue(AppLockPrefs.getInstance(device.app).isLockEnabled());
        assertTrue(started(DetermineAppServices.class, 500));
        assertTrue(nav.itemEnableApplock.navSwitch.isChecked());

        // Off again: the warning names the hidden icon; "keep it" keeps the lock on
        AppLockPrefs.getInstance(device.app).setFlag("KEY_APP_ICON_IS_HIDED", true);
        click(nav, R.id.stronglock_item_enable_applock);
        TextView warning = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(warning.getText().toString().endsWith(device.app.getString(R.string.stronglock_confirm_disable_applock_hide_myself)));
        answer(POSITIVE);
        assertTrue(AppLockPrefs.getInstance(device.app).isLockEnabled());
        click(nav, R.id.stronglock_item_enable_applock);
        answer(NEGATIVE);
        assertFalse(AppLockPrefs.getInstance(device.app).isLockEnabled());
    }

    /** The new question and answer replace the old ones; an empty answer is refused. */
    @Test
    public void changeQuestionStoresTheNewQuestionAndAnswer() {
        MyNavigationView nav = device.openDrawer();
        click(nav, R.id.stronglock_item_change_question);
        AppDriver.idle(200);
        Activity change = device.driver.followNext();
        assertEquals(ChangeQuestionActivity.class, change.getClass());
        Spinner questions = change.findViewById(R.id.stronglock_questions);
        assertEquals(4, questions.getCount());
        questions.setSelection(3);
        EditText answer = change.findViewById(R.id.stronglock_answer);
        answer.setText("  ");
        SettingsDevice.findButton(change, R.string.stronglock_settings_change).performClick();
        assertFalse(change.isFinishing());
        assertEquals("0", prefs().getString("stronglock_key_restore_question", ""));

        answer.setText("Oak Street");
        SettingsDevice.findButton(change, R.string.stronglock_settings_change).performClick();
        assertTrue(change.isFinishing());
        assertEquals("3", prefs().getString("stronglock_key_restore_question", ""));
        assertEquals("Oak Street", prefs().getString("stronglock_key_restore_answer", ""));
    }

    /**
     * Prevent uninstall: without usage access the user is sent to grant it; then Settings gets
     * locked and the device admin is asked for; once the system grants it the switch is on. A
     * second tap gives the admin up.
     */
    @Test
    public void preventUninstallLocksSettingsAndAsksForDeviceAdmin() {
        device.setUsageAccess(false);
        device.settingsAppWithUsageAccessScreen();
        MyNavigationView nav = device.openDrawer();
        NavigationItem prevent = nav.findViewById(R.id.stronglock_item_prevent_uninstall);
        assertEquals(View.VISIBLE, prevent.getVisibility());
        click(nav, R.id.stronglock_item_prevent_uninstall);
        answer(POSITIVE);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(device.app).getNextStartedActivity().getAction());
        assertTrue(started(HelpOnUsageAccessService.class, 500));

        device.setUsageAccess(true);
        click(nav, R.id.stronglock_item_prevent_uninstall);
        answer(POSITIVE);
        assertTrue(AppLockPrefs.getInstance(device.app).getLockedApps().contains("com.android.settings"));
        MaterialDialog admin = (MaterialDialog) ShadowDialog.getLatestDialog();
        admin.getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle(300);
        ShadowActivity.IntentForResult request = shadowOf(nav.activity).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        assertEquals(100, request.requestCode);
        ComponentName receiver = request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(EventDeviceRootReceiver.class.getName(), receiver.getClassName());

        // The user activates the admin on the system screen
        DevicePolicyManager policy = (DevicePolicyManager) device.app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(policy).setActiveAdmin(receiver);
        shadowOf(nav.activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(AppUtils.isPreventUninstallEnabled());
        assertTrue(prevent.navSwitch.isChecked());

        click(nav, R.id.stronglock_item_prevent_uninstall);
        assertFalse(policy.isAdminActive(receiver));
        assertFalse(AppUtils.isPreventUninstallEnabled());
        assertFalse(prevent.navSwitch.isChecked());
    }

    /** The privacy row opens the policy page in the browser. */
    @Test
    public void privacyOpensThePolicyPage() {
        MyNavigationView nav = device.openDrawer();
        click(nav, R.id.stronglock_item_privacy);
        Intent page = shadowOf(device.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://policy.example/home", page.getDataString());
    }

    private static void click(MyNavigationView nav, int id) {
        nav.findViewById(id).performClick();
        AppDriver.idle(300);
    }

    private SharedPreferences prefs() {
        return ThemePrefs.getInstance(device.app).preferences;
    }
}
