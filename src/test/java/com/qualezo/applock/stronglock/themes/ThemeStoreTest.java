package com.qualezo.applock.stronglock.themes;

import static com.qualezo.applock.stronglock.themes.ThemeDevice.backgroundRes;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.enterPasscode;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.page;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.subjectNames;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.tapCell;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.changepass.ChangePasswdActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.lookedapp.AllLookActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.LayoutProvider;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;

/**
 * The theme store job: from the home screen the store lists the built-in subject and the subjects the
 * theme server returned; a built-in passcode theme chosen there with a new passcode entered twice
 * becomes the lock screen's theme and passcode.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    @Test
    public void passcodeThemeChosenInTheStoreLocksWithTheNewPasscode() {
        ThemeDevice.serveThemes();
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        LookListActivity store = ThemeDevice.openStoreFromHome(driver, "1234");

        RecyclerView passcodes = page(store, 1);
        waitFor("the server's subjects", () -> subjectNames(passcodes).contains("Ocean"));
        assertEquals(Arrays.asList("Default", "Abstracts", "Social life", "Ocean"), subjectNames(passcodes));
        assertEquals(Arrays.asList("Default", "Abstracts", "Nature", "Holidays"), subjectNames(page(store, 0)));

        tapCell(page(store, 1), 0);
        AllLookActivity subject = (AllLookActivity) driver.followNext();
        RecyclerView themes = subject.findViewById(R.id.stronglock_rv_themes);
        assertEquals(LayoutProvider.getInstance().layouts.size(), themes.getAdapter().getItemCount());
        tapCell(themes, 3);
        ChangePasswdActivity change = (ChangePasswdActivity) driver.followNext();
        AppDriver.idle(500);
        enterPasscode(change, "5678");
        change.findViewById(R.id.btnConfirm).performClick();
        AppDriver.idle(300);
        enterPasscode(change, "5678");
        assertTrue(change.isFinishing());
        assertEquals(1, ThemePrefs.getInstance(change).getCurrentTheme());
        assertEquals(3, ThemeManager.getInstance().getCurrentThemeIndex(change));
        ThemeDevice.returnResult(change, subject);
        ThemeDevice.returnResult(subject, store);
        assertFalse(store.isFinishing());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        assertEquals(LayoutProvider.getInstance().layouts.get(3).iconRes, backgroundRes(boot.findViewById(R.id.background)));
        enterPasscode(boot, "1234");
        assertNull("the old passcode no longer unlocks", shadowOf(AppDriver.app()).getNextStartedActivity());
        enterPasscode(boot, "5678");
        assertTrue(driver.followNext() instanceof StartActivity);
    }
}
