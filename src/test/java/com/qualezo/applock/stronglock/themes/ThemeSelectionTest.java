package com.qualezo.applock.stronglock.themes;

import static com.qualezo.applock.stronglock.themes.ThemeDevice.enterPasscode;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.page;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.subjectNames;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.tapCell;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.changepass.ChangePasswdActivity;
import com.qualezo.applock.stronglock.view.lookedapp.AllLookActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ThemePrefs;

/**
 * What choosing a theme does: a theme whose app is not installed leads to the app's store page; leaving
 * the new passcode screen keeps the lock as it was; a secondary password goes to its own keys.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionTest {

    /** The store with the server's subjects listed, opened as the home screen's drawer opens it. */
    private static LookListActivity openStore(AppDriver driver, Intent intent) {
        ThemeDevice.serveThemes();
        AppDriver.setupDoneWithPasscode("1234");
        LookListActivity store = (LookListActivity) driver.start(intent);
        waitFor("the server's subjects", () -> subjectNames(page(store, 1)).contains("Ocean"));
        return store;
    }

    /** Opens the built-in passcode subject. */
    private static AllLookActivity openBuiltInPasscodes(AppDriver driver, LookListActivity store) {
        tapCell(page(store, 1), 0);
        return (AllLookActivity) driver.followNext();
    }

    /** Chooses the subject's theme at the position: the new passcode screen opens. */
    private static ChangePasswdActivity choose(AppDriver driver, AllLookActivity subject, int position) {
        tapCell(subject.findViewById(R.id.stronglock_rv_themes), position);
        ChangePasswdActivity change = (ChangePasswdActivity) driver.followNext();
        AppDriver.idle(500);
        return change;
    }

    @Test
    public void aThemeWhoseAppIsNotInstalledOpensItsStorePage() {
        AppDriver driver = new AppDriver();
        LookListActivity store = openStore(driver, new Intent(AppDriver.app(), LookListActivity.class));

        tapCell(page(store, 1), 3);
        AllLookActivity subject = (AllLookActivity) driver.followNext();
        assertEquals("Ocean", ((TextView) subject.findViewById(R.id.stronglock_tv_subject)).getText().toString());
        RecyclerView themes = subject.findViewById(R.id.stronglock_rv_themes);
        assertEquals(2, themes.getAdapter().getItemCount());
        tapCell(themes, 1);

        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().endsWith("details?id=com.fingerlock.applock.ocean"));
        assertEquals(0, ThemePrefs.getInstance(store).getDefaultTheme());
    }

    @Test
    public void leavingTheNewPasscodeScreenKeepsTheLockAsItWas() {
        AppDriver driver = new AppDriver();
        LookListActivity store = openStore(driver, new Intent(AppDriver.app(), LookListActivity.class));
        ChangePasswdActivity change = choose(driver, openBuiltInPasscodes(driver, store), 2);
        enterPasscode(change, "9876");
        change.findViewById(R.id.btnConfirm).performClick();
        AppDriver.idle(100);

        change.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(100);
        assertTrue(change.isFinishing());
        SharedPreferences prefs = ThemePrefs.getInstance(store).preferences;
        assertEquals(AppDriver.passcodeText("1234"), prefs.getString("stronglock_key_unlock_password", null));
        assertEquals(0, prefs.getInt("stronglock_key_index_theme_default", -1));
        assertEquals("", prefs.getString("stronglock_key_app_theme_id_select_in_future", null));
    }

    @Test
    public void aSecondaryPasswordIsKeptApartFromTheLock() {
        AppDriver driver = new AppDriver();
        // No screen of the app asks for a secondary password at present; the store forwards the request.
        Intent intent = new Intent(AppDriver.app(), LookListActivity.class).putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        LookListActivity store = openStore(driver, intent);
        AllLookActivity subject = openBuiltInPasscodes(driver, store);
        ChangePasswdActivity change = choose(driver, subject, 2);
        enterPasscode(change, "9999");
        change.findViewById(R.id.btnConfirm).performClick();
        AppDriver.idle(300);
        enterPasscode(change, "9999");

        SharedPreferences prefs = ThemePrefs.getInstance(store).preferences;
        assertEquals(AppDriver.passcodeText("9999"), prefs.getString("stronglock_key_password_2nd", null));
        assertEquals(1, prefs.getInt("stronglock_key_current_theme_2nd", -1));
        assertEquals(2, prefs.getInt("stronglock_key_index_theme_default_2nd", -1));
        assertEquals(AppDriver.passcodeText("1234"), prefs.getString("stronglock_key_unlock_password", null));
        assertEquals(0, prefs.getInt("stronglock_key_index_theme_default", -1));
        ThemeDevice.returnResult(change, subject);
        ThemeDevice.returnResult(subject, store);
        assertTrue("the store closes once the secondary password is set", store.isFinishing());
    }
}
