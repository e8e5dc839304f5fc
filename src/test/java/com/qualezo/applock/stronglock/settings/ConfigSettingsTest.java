package com.qualezo.applock.stronglock.settings;

import static com.qualezo.applock.stronglock.settings.SettingsDevice.NEGATIVE;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.POSITIVE;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.answer;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.started;
import static com.qualezo.applock.stronglock.settings.SettingsDevice.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppLockPrefs;

/**
 * The settings screen (ConfigActivity, from the dashboard's settings button): each switch changes
 * the stored value and what the lock does with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSettingsTest {
    private final SettingsDevice device = new SettingsDevice();

    /** Applock off (after the warning) stops the lock screen for a locked app; "keep it" keeps it on. */
    @Test
    public void applockOffStopsTheLockScreen() {
        AppLockPrefs prefs = AppLockPrefs.getInstance(device.app);
        System.out.println("T " + (System.nanoTime()/1000000) + " AppLockPrefs prefs = AppLockPrefs.getIns");
        prefs.addLockedApp(SettingsDevice.MAIL);
        System.out.println("T " + (System.nanoTime()/1000000) + " prefs.addLockedApp(SettingsDevice.MAIL);");
        ConfigActivity config = device.openConfig();
        System.out.println("T " + (System.nanoTime()/1000000) + " ConfigActivity config = device.openConfi");
        assertTrue(config.itemEnableApplock.navSwitch.isChecked());
        System.out.println("T " + (System.nanoTime()/1000000) + " assertTrue(config.itemEnableApplock.navS");

        tap(config, R.id.stronglock_item_enable_applock);
        System.out.println("T " + (System.nanoTime()/1000000) + " tap(config, R.id.stronglock_item_enable_");
        answer(POSITIVE); // keep it
        assertTrue(prefs.isLockEnabled());
        System.out.println("T " + (System.nanoTime()/1000000) + " assertTrue(prefs.isLockEnabled());");
        assertTrue(config.itemEnableApplock.navSwitch.isChecked());
        System.out.println("T " + (System.nanoTime()/1000000) + " assertTrue(config.itemEnableApplock.navS");

        tap(config, R.id.stronglock_item_enable_applock);
        System.out.println("T " + (System.nanoTime()/1000000) + " tap(config, R.id.stronglock_item_enable_");
        answer(NEGATIVE); // disable
        assertFalse(prefs.isLockEnabled());
        System.out.println("T " + (System.nanoTime()/1000000) + " assertFalse(prefs.isLockEnabled());");
        assertFalse(config.itemEnableApplock.navSwitch.isChecked());
        System.out.println("T " + (System.nanoTime()/1000000) + " assertFalse(config.itemEnableApplock.nav");

        SettingsDevice.drainStartedServices();
        System.out.println("T " + (System.nanoTime()/1000000) + " SettingsDevice.drainStartedServices();");
        device.startLockService();
        System.out.println("T " + (System.nanoTime()/1000000) + " device.startLockService();");
        device.bringToFront(SettingsDevice.MAIL);
        System.out.println("T " + (System.nanoTime()/1000000) + " device.bringToFront(SettingsDevice.MAIL)");
        assertFalse(started(ShowLockingService.class, 2000));
        System.out.println("T " + (System.nanoTime()/1000000) + " assertFalse(started(ShowLockingService.c");

        tap(config, R.id.stronglock_item_enable_applock);
        System.out.println("T " + (System.nanoTime()/1000000) + " tap(config, R.id.stronglock_item_enable_");
        assertTrue(prefs.isLockEnabled());
        System.out.println("T " + (System.nanoTime()/1000000) + " assertTrue(prefs.isLockEnabled());");
        device.bringToFront(SettingsDevice.MAIL);
        System.out.println("T " + (System.nanoTime()/1000000) + " device.bringToFront(SettingsDevice.MAIL)");
        assertTrue(started(ShowLockingService.class, 2000));
        System.out.println("T " + (System.nanoTime()/1000000) + " assertTrue(started(ShowLockingService.cl");
    }
}
