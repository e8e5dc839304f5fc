package com.qualezo.applock.stronglock.themes;

import static com.qualezo.applock.stronglock.themes.ThemeDevice.page;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.subjectNames;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeSubject;

/**
 * How the store gets its subjects: the theme server's answer is typed (passcode 1, pattern 0), stored
 * and listed after the built-in subject, also when the server is later down; with no answer ever, the
 * bundled theme apps are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeSubjectsTest {

    private static LookListActivity openStore(AppDriver driver) {
        // The intent the home screen's drawer sends (OpenLookListRunnable).
        return (LookListActivity) driver.start(new Intent(AppDriver.app(), LookListActivity.class));
    }

    @Test
    public void withTheServerDownTheBundledSubjectsAreListedAndNothingIsStored() throws Exception {
        ThemeDevice.serverDown();
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        LookListActivity store = openStore(driver);
        Thread.sleep(300);
        AppDriver.idle(500);

        List<String> bundled = Arrays.asList("Default", "Abstracts", "Entertainment", "Holidays", "Nature", "Social life");
        assertEquals(bundled, subjectNames(page(store, 0)));
        assertEquals(bundled, subjectNames(page(store, 1)));
        assertTrue(ThemeManager.getInstance().getAllThemeSubjects(store).isEmpty());
    }

    @Test
    public void serverSubjectsAreStoredByTypeAndListedWhileTheServerIsDown() {
        ThemeDevice.serveThemes();
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        LookListActivity store = openStore(driver);
        waitFor("the stored subjects", () -> ThemePrefs.getInstance(store).preferences.contains("stronglock_key_all_theme_subject"));

        List<String> stored = new ArrayList<>();
        for (ThemeSubject subject : ThemeManager.getInstance().getAllThemeSubjects(store)) {
            stored.add(subject.type + " " + subject.appId + " " + subject.themes.size());
        }
        assertEquals(Arrays.asList(
                "1 com.fingerlock.applock.abstracts 4", "1 com.fingerlock.applock.sociallife 5", "1 com.fingerlock.applock.ocean 2",
                "0 com.fingerlock.applock.abstracts 4", "0 com.fingerlock.applock.nature 6", "0 com.fingerlock.applock.holidays 3"), stored);

        store.finish();
        ThemeDevice.serverDown();
        LookListActivity again = openStore(driver);
        AppDriver.idle(500);
        assertEquals(Arrays.asList("Default", "Abstracts", "Nature", "Holidays"), subjectNames(page(again, 0)));
        assertEquals(Arrays.asList("Default", "Abstracts", "Social life", "Ocean"), subjectNames(page(again, 1)));
    }
}
