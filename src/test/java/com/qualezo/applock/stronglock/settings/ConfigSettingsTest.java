package com.qualezo.applock.stronglock.settings;

import static com.qualezo.applock.stronglock.settings.SettingsDevice.NEGATIVE;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.POSITIVE;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.answer;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.started;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.EventInstalledAppService;
import com.qualezo.applock.stronglock.service.ShowLockingCallService;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.NavigationItem;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.stronglock.looks.myview.pattern.PatternView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Locale;

import io.paperdb.Paper;

import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.LanguageConstants;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;

/**
 * The settings screen (ConfigActivity, from the dashboard's settings button): each switch changes
 * the stored value and what the lock does with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSettingsTest {
    private final SettingsDevice device = new SettingsDevice();

    @After
    public void endProcess() {
        device.close();
    }

    /** Applock off (after the warning) stops the lock screen for a locked app; "keep it" keeps it on. */
    @Test
    public void applockOffStopsTheLockScreen() {
        AppLockPrefs prefs = AppLockPrefs.getInstance(device.app);
        prefs.addLockedApp(SettingsDevice.MAIL);
        ConfigActivity config = device.openConfig();
        assertTrue(config.itemEnableApplock.navSwitch.isChecked());

        tap(config, R.id.stronglock_item_enable_applock);
        answer(POSITIVE); // keep it
        assertTrue(prefs.isLockEnabled());
        assertTrue(config.itemEnableApplock.navSwitch.isChecked());

        tap(config, R.id.stronglock_item_enable_applock);
        answer(NEGATIVE); // disable
        assertFalse(prefs.isLockEnabled());
        assertFalse(config.itemEnableApplock.navSwitch.isChecked());

        SettingsDevice.drainStartedServices();
        device.startLockService();
        device.bringToFront(SettingsDevice.MAIL);
        assertFalse(started(ShowLockingService.class, 2000));

        tap(config, R.id.stronglock_item_enable_applock);
        assertTrue(prefs.isLockEnabled());
        device.bringToFront(SettingsDevice.MAIL);
        assertTrue(started(ShowLockingService.class, 2000));
    }

    /**
     * A 5 s timeout keeps an app unlocked on its lock screen open when the user comes back within
     * 5 s of leaving it; later it locks again. (The app reads the wall clock: this test waits.)
     */
    @Test
    public void autoLockTimeoutKeepsAnUnlockedAppOpenThatLong() {
        AppLockPrefs.getInstance(device.app).addLockedApp(SettingsDevice.MAIL);
        ConfigActivity config = device.openConfig();
        tap(config, R.id.stronglock_item_auto_lock_time_out);
        DialogFragment chooser = (DialogFragment) config.getSupportFragmentManager().findFragmentByTag("AutoLockTimeOutChooserDialogFragment");
        RadioButton fiveSeconds = chooser.getView().findViewById(R.id.stronglock_rb_1);
        assertEquals(config.getString(R.string.stronglock_timeout_5_seconds), fiveSeconds.getText().toString());
        fiveSeconds.performClick();
        AppDriver.idle(300);
        assertEquals(5000, (int) Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0));
        assertFalse(chooser.isAdded());

        SettingsDevice.drainStartedServices();
        device.startLockService();
        device.bringToFront(SettingsDevice.MAIL);
        assertTrue(started(ShowLockingService.class, 2000));
        device.unlockOnLockScreen();
        assertTrue(AppUtils.getUnlockedApps().containsKey(SettingsDevice.MAIL));

        // The user leaves Mail and comes back 2 s later: still open
        device.bringToFront(SettingsDevice.NOTES);
        SettingsDevice.settle(2000);
        device.bringToFront(SettingsDevice.MAIL);
        assertFalse(started(ShowLockingService.class, 1500));

        // Leaves again and comes back after 6 s: locked
        device.bringToFront(SettingsDevice.NOTES);
        SettingsDevice.settle(6000);
        device.bringToFront(SettingsDevice.MAIL);
        assertTrue(started(ShowLockingService.class, 1500));
    }

    /** The prompt for a newly installed app comes only while "ask to lock new apps" is on; its Yes locks the app. */
    @Test
    public void newAppPromptOnlyWhenAsked() {
        AppLockPrefs prefs = AppLockPrefs.getInstance(device.app);
        ConfigActivity config = device.openConfig();
        assertTrue(item(config, R.id.stronglock_item_ask_locking_new_app).navSwitch.isChecked());

        SettingsDevice.drainStartedServices();
        device.install("com.example.chat", "Chat");
        device.deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));
        Intent prompt = SettingsDevice.nextStarted(EventInstalledAppService.class, 1000);
        assertEquals("Chat", prompt.getStringExtra("APP_NAME"));
        EventInstalledAppService service = SettingsDevice.runService(EventInstalledAppService.class, prompt);
        TextView question = service.dialogView.findViewById(R.id.stronglock_tv_lock_app);
        assertTrue(question.getText().toString(), question.getText().toString().contains("Chat"));
        service.dialogView.findViewById(R.id.stronglock_btn_yes).performClick();
        assertTrue(prefs.getLockedApps().contains("com.example.chat"));

        tap(config, R.id.stronglock_item_ask_locking_new_app);
        assertFalse(prefs.isAskLockingNewInstalledApp());
        assertFalse(item(config, R.id.stronglock_item_ask_locking_new_app).navSwitch.isChecked());
        device.install("com.example.maps", "Maps");
        device.deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        assertFalse(started(EventInstalledAppService.class, 1000));
    }

    /** With "lock incoming calls" on (phone permission granted), a ringing call brings up the call lock screen. */
    @Test
    public void incomingCallLockOnlyWhenSwitchedOn() {
        shadowOf(device.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ConfigActivity config = device.openConfig();
        assertFalse(config.itemLockIncomingCall.navSwitch.isChecked());
        SettingsDevice.drainStartedServices();
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertFalse(started(ShowLockingCallService.class, 1000));
        phone(TelephonyManager.EXTRA_STATE_IDLE);

        tap(config, R.id.stronglock_item_lock_incomming_call);
        assertTrue(AppLockPrefs.getInstance(device.app).isAppInCommingCall());
        assertTrue(config.itemLockIncomingCall.navSwitch.isChecked());
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(started(ShowLockingCallService.class, 1000));
        phone(TelephonyManager.EXTRA_STATE_IDLE);

        tap(config, R.id.stronglock_item_lock_incomming_call);
        assertFalse(AppLockPrefs.getInstance(device.app).isAppInCommingCall());
    }

    /** Intruder selfies on (camera and storage granted) asks how many wrong tries and shows the intruder manager; off hides it. */
    @Test
    public void intruderSelfieOnAsksTheCountAndShowsTheManager() {
        shadowOf(device.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfigActivity config = device.openConfig();
        assertEquals(View.GONE, item(config, R.id.stronglock_item_intruder_manager).getVisibility());

        tap(config, R.id.stronglock_item_intruder_selfie);
        assertTrue(ThemePrefs.getInstance(device.app).getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false));
        assertEquals(View.VISIBLE, item(config, R.id.stronglock_item_intruder_manager).getVisibility());
        AppDriver.idle(300);
        DialogFragment count = (DialogFragment) config.getSupportFragmentManager().findFragmentByTag("");
        count.getView().findViewById(R.id.stronglock_rb_4).performClick(); // 5 tries
        AppDriver.idle(300);
        assertEquals(5, ThemePrefs.getInstance(device.app).getInt("stronglock_key_count_incorrect_password", 3));

        tap(config, R.id.stronglock_item_intruder_manager);
        assertEquals(IntrudeMgrActivity.class.getName(), shadowOf(device.app).getNextStartedActivity().getComponent().getClassName());

        tap(config, R.id.stronglock_item_intruder_selfie);
        assertFalse(ThemePrefs.getInstance(device.app).getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", true));
        assertEquals(View.GONE, item(config, R.id.stronglock_item_intruder_manager).getVisibility());
    }

    /** The security mail row opens the change dialog; Change stores the new address used for password recovery. */
    @Test
    public void securityMailChanges() {
        ThemeManager.getInstance().setRestoreEmail(device.app, "old@mail.example");
        ConfigActivity config = device.openConfig();
        tap(config, R.id.stronglock_item_change_question);
        DialogFragment dialog = (DialogFragment) config.getSupportFragmentManager().findFragmentByTag("ChangeSecurityMailDialog");
        EditText mail = SettingsDevice.findFirst(dialog.getView(), EditText.class);
        assertEquals("old@mail.example", mail.getText().toString());
        mail.setText("new@mail.example");
        dialog.getView().findViewById(R.id.stronglock_btn_right).performClick();
        AppDriver.idle(300);
        assertEquals("new@mail.example", ThemeManager.getInstance().getRestoreEmail(device.app));
        TextView shown = item(config, R.id.stronglock_item_change_question).findViewById(R.id.stronglock_nav_text2);
        assertEquals("new@mail.example", shown.getText().toString());
    }

    /** Fingerprint on (sensor with an enrolled finger) makes the lock screen take a touch of the sensor; off keeps the passcode. */
    @Test
    public void fingerprintOnUnlocksWithTheSensor() {
        ShadowFingerprintManager sensor = Shadow.extract(device.app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        ConfigActivity config = device.openConfig();
        assertEquals(View.VISIBLE, item(config, R.id.stronglock_item_use_finger_print).getVisibility());

        // No finger enrolled yet: the app explains, cancel leaves it off
        tap(config, R.id.stronglock_item_use_finger_print);
        answer(NEGATIVE);
        assertFalse(ThemeManager.getInstance().isUseFinger(device.app));
        assertFalse(item(config, R.id.stronglock_item_use_finger_print).navSwitch.isChecked());
        assertEquals(View.GONE, relaunch().findViewById(R.id.fingerWithIndic).getVisibility());

        sensor.setDefaultFingerprints(1);
        tap(config, R.id.stronglock_item_use_finger_print);
        assertTrue(ThemeManager.getInstance().isUseFinger(device.app));
        Activity boot = relaunch();
        assertEquals(View.VISIBLE, boot.findViewById(R.id.fingerWithIndic).getVisibility());
        sensor.authenticationSucceeds();
        SettingsDevice.waitFor("home after the finger", () -> shadowOf(device.app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(device.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The launcher icon again, while the settings screen stays behind. */
    private Activity relaunch() {
        Activity boot = device.driver.start(AppDriver.launcherIntent());
        SettingsDevice.sleep(200);
        AppDriver.idle(500);
        return boot;
    }

    /** With a pattern lock, "show pattern while drawing" off hides the trail on the lock screen. */
    @Test
    public void visiblePatternOffHidesTheTrail() {
        device.usePattern();
        ConfigActivity config = device.openConfig();
        NavigationItem visible = item(config, R.id.stronglock_item_visible_pattern);
        assertEquals(View.VISIBLE, visible.getVisibility());
        assertTrue(visible.navSwitch.isChecked());
        assertTrue(trailLines(relaunch()) > 0);

        tap(config, R.id.stronglock_item_visible_pattern);
        assertFalse(visible.navSwitch.isChecked());
        assertFalse(ThemePrefs.getInstance(device.app).getBoolean("stronglock_key_pattern_visible_on_drawing", true));
        assertEquals(0, trailLines(relaunch()));
    }

    /** Lines the lock screen's pattern view draws while a finger is half way through the pattern. */
    private static int trailLines(Activity boot) {
        PatternView pattern = SettingsDevice.findFirst(boot.getWindow().getDecorView(), PatternView.class);
        SettingsDevice.drawPattern(pattern, false, 0, 1, 2);
        int[] lines = {0};
        Canvas canvas = new Canvas(Bitmap.createBitmap(pattern.getWidth(), pattern.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        };
        pattern.draw(canvas);
        return lines[0];
    }

    /** Change password opens the theme list for a result; coming back restarts the lock service with fresh lock screens. */
    @Test
    public void changePasswordOpensTheThemeListAndRestartsTheLock() {
        ConfigActivity config = device.openConfig();
        tap(config, R.id.stronglock_item_change_pass);
        ShadowActivity.IntentForResult request = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(LookListActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(173, request.requestCode);
        SettingsDevice.drainStartedServices();
        shadowOf(config).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(started(DetermineAppServices.class, 300));
    }

    /** Report a problem opens the mail app addressed to support, the app and its version in the subject. */
    @Test
    public void reportOpensTheMailApp() {
        ConfigActivity config = device.openConfig();
        tap(config, R.id.stronglock_item_report);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@apps.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Report problem for Strong Lock v1.7.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private Intent next() {
        return shadowOf(device.app).getNextStartedActivity();
    }

    private static NavigationItem item(ConfigActivity config, int id) {
        return config.findViewById(id);
    }

    private void phone(String state) {
        device.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        AppDriver.idle(100);
    }
}
