package com.qualezo.applock.stronglock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LanguageConstants;

/**
 * The language row of the settings drawer switches the app's strings: Vietnamese is chosen, the app
 * restarts through BootActivity and its screens read Vietnamese; choosing English brings English back.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest {
    private final SettingsDevice device = new SettingsDevice();

    @After
    public void endProcess() {
        device.close();
    }

    @Test
    public void vietnameseRestartsTheAppInVietnameseAndEnglishBringsItBack() {
        StartActivity start = (StartActivity) device.unlockFromLauncher();
        assertTrue(texts(start).containsAll(Arrays.asList("Lock this app", "Enable app lock", "Language")));

        start = choose(start, "VN", "Tiếng Việt (Việt Nam)");
        List<String> shown = texts(start);
        // the app list row and the drawer's rows
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Khóa ứng dụng này", "Bật khóa ứng dụng", "Ngôn ngữ")));
        assertFalse(shown.contains("Enable app lock"));
        assertEquals("Tên thú cưng đầu tiên của bạn là gì?", start.getResources().getStringArray(R.array.stronglock_security_questions)[0]);

        start = choose(start, "US", "English (United States)");
        assertTrue(texts(start).containsAll(Arrays.asList("Lock this app", "Enable app lock", "Language")));
    }

    /**
     * The drawer's language row, the chooser entry of that code (its label checked), then the restart
     * the app asks the alarm for: BootActivity with the lock, unlocked, and the home screen behind it.
     */
    private StartActivity choose(StartActivity start, String code, String label) {
        start.findViewById(R.id.stronglock_item_language).performClick();
        SettingsDevice.waitFor("the language chooser", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int index = Arrays.asList(LanguageConstants.SUPPORTED_LANGUAGES).indexOf(code);
        assertEquals(label, languages.getAdapter().getItem(index).toString());
        languages.performItemClick(languages.getAdapter().getView(index, null, languages), index, index);
        AppDriver.idle(300);
        assertTrue(start.isFinishing());

        // The alarm fires: the system takes it off the list and starts what it holds (Robolectric keeps
        // one alarm list per context: the screen's own, wrapped in the language, holds it)
        AlarmManager alarms = (AlarmManager) start.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).getNextScheduledAlarm();
        Intent again = shadowOf(restart.operation).getSavedIntent();
        assertTrue(again.getBooleanExtra("RESTART_APP_BY_CHANGE_LANGUAGE", false));
        Activity boot = device.driver.start(again);
        return (StartActivity) device.unlock(boot);
    }

    /** The texts of the screen's views, the closed drawer's included. */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
