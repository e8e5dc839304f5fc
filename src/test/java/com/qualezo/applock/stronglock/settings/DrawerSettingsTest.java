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
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.config.ChangeQuestionActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.qualezo.applock.stronglock.view.myview.navigate.NavigationItem;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppLockPrefs;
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
        assertEquals(nav.activity.getString(R.string.stronglock_ok_hide_now), ((android.widget.TextView) ok).getText().toString());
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

    /** Prevent uninstall needs usage access first: the drawer sends the user to the usage-access settings. */
    @Test
    public void preventUninstallAsksForUsageAccessFirst() {
        device.setUsageAccess(false);
        device.settingsAppWithUsageAccessScreen();
        MyNavigationView nav = device.openDrawer();
        click(nav, R.id.stronglock_item_prevent_uninstall);
        answer(POSITIVE);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(device.app).getNextStartedActivity().getAction());
    }

    private static void click(MyNavigationView nav, int id) {
        nav.findViewById(id).performClick();
        AppDriver.idle(300);
    }

    private android.content.SharedPreferences prefs() {
        return ThemePrefs.getInstance(device.app).preferences;
    }
}
