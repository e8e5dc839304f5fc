package com.qualezo.applock.stronglock.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.home.HomeScreenTest;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.locking.SplashActivity;
import com.qualezo.applock.stronglock.view.locking.fragment.SelectAppToLockFragment;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;
import com.qualezo.stronglock.looks.myview.pattern.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;

/**
 * First-run setup from the launcher: the secret (passcode or pattern) entered twice, the security
 * question, usage access, the closing page that picks the apps to lock and the hand-off to the home
 * screen; plus the rules the secret must pass.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunSetupTest {
    private final AppDriver driver = new AppDriver();
    private InjectLockActivity setup;

    @Test
    public void passcodeEnteredTwiceWithQuestionAndUsageAccessLeadsHome() {
        settingsScreenForUsageAccess();
        usageAccess(AppOpsManager.MODE_DEFAULT);
        shadowOf(AccountManager.get(AppDriver.app())).addAccount(new Account("owner@example.com", "com.google"));
        reachSetup();
        assertEquals(0, pager(R.id.stronglock_vp_setup).getCurrentItem());

        typePasscode("2580", true);
        assertEquals(str(R.string.stronglock_enter_passcode_again), passcodeStatus());
        typePasscode("2580", false);
        assertEquals(1, pager(R.id.stronglock_vp_setup).getCurrentItem());
        assertEquals("[2, 5, 8, 0]", ThemeManager.getInstance().getUnlockPassword(setup));
        assertEquals(1, ThemePrefs.getInstance(setup).getCurrentTheme());

        // The answer starts as the phone's Google account
        assertEquals("owner@example.com",
                ((EditText) setup.findViewById(R.id.stronglock_recover_password_answer)).getText().toString());

        // Usage access: the button opens the system screen; once granted there, the step shows as done
        View turnOn = setup.findViewById(R.id.stronglock_btn_turn_on_use_access);
        assertTrue(turnOn.isEnabled());
        click(R.id.stronglock_btn_turn_on_use_access);
        Intent settings = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        backToSetup();
        assertFalse(turnOn.isEnabled());
        assertEquals(str(R.string.stronglock_enabled),
                ((TextView) turnOn.findViewById(R.id.stronglock_tv_custom_button_content)).getText().toString());

        answerQuestion(2, " Rex ");

        assertTrue(AppUtils.isAppSetupFinished());
        assertEquals("2", prefs().getString("stronglock_key_restore_question", ""));
        assertEquals("Rex", prefs().getString("stronglock_key_restore_answer", ""));
        assertTrue(lockServiceStarted());
        // Setup ends on the page that picks the apps to lock; left without Done, home stays StartActivity
        assertTrue(String.valueOf(shownPage()), shownPage() instanceof SelectAppToLockFragment);
        driver.started.get(driver.started.size() - 1).pause().stop();
        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        ((UnlockView) boot.findViewById(R.id.stronglock_view_unlock_app)).onPasswordEntered("[2, 5, 8, 0]");
        Activity home = driver.followNext();
        assertTrue(String.valueOf(home), home instanceof StartActivity);
    }

    /**
     * On the closing page a switch locks its app; one switched on before usage access is granted is
     * locked once it is. Done opens HomeActivity, the home from then on.
     */
    @Test
    public void appsSwitchedOnInTheLastPageAreLockedAndDoneOpensHomeActivity() throws Exception {
        HomeScreenTest.installApp("org.example.notes", "Notes", false);
        HomeScreenTest.installApp("org.example.chess", "Chess", false);
        HomeScreenTest.installApp("org.example.maps", "Maps", false);
        settingsScreenForUsageAccess();
        usageAccess(AppOpsManager.MODE_DEFAULT);
        reachSetup();
        typePasscode("2580", true);
        typePasscode("2580", false);
        answerQuestion(0, "blue");
        SelectAppToLockFragment page = (SelectAppToLockFragment) shownPage();

        appSwitch(page, "Notes").performClick();
        AppDriver.idle(300);
        AlertDialog ask = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            ask = dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : ask;
        }
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(500);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        assertEquals(Collections.emptySet(), AppLockPrefs.getInstance(setup).getLockedAppSet());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        backToSetup();
        appSwitch(page, "Chess").performClick();
        AppDriver.idle(300);
        assertEquals(new HashSet<>(Arrays.asList("org.example.notes", "org.example.chess")),
                AppLockPrefs.getInstance(setup).getLockedAppSet());

        page.getView().findViewById(R.id.stronglock_btn_done_button).performClick();
        Activity home = driver.followNext();
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }

    /** A keyword in the app page's search field when the screen turns: the page made again narrows its apps by it. */
    @Test
    public void aKeywordOnTheAppPageNarrowsItsAppsAfterTheScreenTurns() throws Exception {
        HomeScreenTest.installApp("org.example.notes", "Notes", false);
        HomeScreenTest.installApp("org.example.chess", "Chess", false);
        reachSetup();
        typePasscode("2580", true);
        typePasscode("2580", false);
        answerQuestion(0, "blue");
        ((EditText) shownPage().getView().findViewById(R.id.stronglock_edt_search)).setText("ch");

        ActivityController<? extends Activity> controller = driver.started.get(driver.started.size() - 1);
        controller.recreate();
        SelectAppToLockFragment page = null;
        for (android.support.v4.app.Fragment fragment : ((InjectLockActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            page = fragment instanceof SelectAppToLockFragment ? (SelectAppToLockFragment) fragment : page;
        }
        appSwitch(page, "Chess");
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.stronglock_rv_all_apps)).getAdapter().getItemCount());
    }

    /** On a phone with a fingerprint sensor but no finger enrolled, setup ends on the fingerprint page. */
    @Test
    public void patternDrawnTwiceWithQuestionAndFingerprintLeadsHome() {
        ShadowFingerprintManager sensor = Shadow.extract(AppDriver.app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        reachSetup();
        click(R.id.stronglock_layout_change_pass_type);
        assertEquals(str(R.string.stronglock_pattern),
                ((TextView) setup.findViewById(R.id.stronglock_tv_change_pass_type)).getText().toString());
        assertEquals(str(R.string.stronglock_draw_locker_pattern), patternStatus());

        drawPattern(0, 1, 2, 5, 8);
        assertEquals(str(R.string.stronglock_draw_pattern_again), patternStatus());
        drawPattern(0, 1, 2, 5, 8);
        assertEquals(1, pager(R.id.stronglock_vp_setup).getCurrentItem());
        assertEquals("[{\"x\":0,\"y\":0},{\"x\":1,\"y\":0},{\"x\":2,\"y\":0},{\"x\":2,\"y\":1},{\"x\":2,\"y\":2}]",
                ThemeManager.getInstance().getUnlockPassword(setup));
        assertEquals(0, ThemePrefs.getInstance(setup).getCurrentTheme());

        answerQuestion(0, "blue");
        assertEquals(2, pager(R.id.stronglock_vp_setup).getCurrentItem());
        assertFalse(AppUtils.isAppSetupFinished());

        // "Enable" opens the system screen where a finger is enrolled; back from there, setup is done
        click(R.id.stronglock_btn_enable);
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        sensor.setDefaultFingerprints(1);
        backToSetup();

        assertTrue(AppUtils.isAppSetupFinished());
        assertTrue(ThemeManager.getInstance().isUseFinger(setup));
        assertTrue(String.valueOf(shownPage()), shownPage() instanceof SelectAppToLockFragment);
        shownPage().getView().findViewById(R.id.stronglock_btn_done_button).performClick();
        AppDriver.idle(0);
        Intent home = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A passcode needs 4 digits before confirm takes it, and the second entry must repeat the first. */
    @Test
    public void passcodeTooShortOrMismatchedIsRefused() {
        reachSetup();
        typePasscode("123", true);
        assertEquals(1, setup.passwordFragment.fragments.get(0).getStep());
        setup.findViewById(R.id.btnCancel).performClick();

        typePasscode("1234", true);
        typePasscode("1243", false);
        assertEquals(str(R.string.stronglock_passcode_not_match), passcodeStatus());
        assertEquals(0, pager(R.id.stronglock_vp_setup).getCurrentItem());
        assertEquals("", ThemeManager.getInstance().getUnlockPassword(setup));

        // The first entry is kept: repeating it now goes on
        typePasscode("1234", false);
        assertEquals(1, pager(R.id.stronglock_vp_setup).getCurrentItem());
        assertEquals("[1, 2, 3, 4]", ThemeManager.getInstance().getUnlockPassword(setup));
    }

    /** A pattern must join at least 4 dots, and the confirmation must be the same dots in the same order. */
    @Test
    public void patternTooShortOrMismatchedIsRefused() {
        reachSetup();
        click(R.id.stronglock_layout_change_pass_type);
        drawPattern(0, 4, 8);
        assertEquals(str(R.string.stronglock_warning_pattern_not_acceptable), patternStatus());
        assertEquals(1, setup.passwordFragment.fragments.get(1).getStep());

        drawPattern(0, 4, 8, 5);
        drawPattern(5, 8, 4, 0);
        assertEquals(str(R.string.stronglock_pattern_not_matched), patternStatus());
        assertEquals(0, pager(R.id.stronglock_vp_setup).getCurrentItem());
        assertEquals("", ThemeManager.getInstance().getUnlockPassword(setup));
    }

    /** Fresh install: launcher → BootActivity → SplashActivity → InjectLockActivity with its pager built. */
    private void reachSetup() {
        driver.start(AppDriver.launcherIntent());
        Activity splash = driver.followNext();
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity);
        AppDriver.idle(1500);
        setup = (InjectLockActivity) driver.followNext();
        AppDriver.idle(500);
    }

    private android.support.v4.app.Fragment shownPage() {
        return setup.setupSteps.get(pager(R.id.stronglock_vp_setup).getCurrentItem());
    }

    /** The switch of the named app's row on the app-selection page, once the apps have loaded. */
    private static View appSwitch(SelectAppToLockFragment page, String name) throws InterruptedException {
        RecyclerView list = page.getView().findViewById(R.id.stronglock_rv_all_apps);
        for (int i = 0; i < 100; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            for (int row = 0; row < list.getChildCount(); row++) {
                View item = list.getChildAt(row);
                if (name.equals(((TextView) item.findViewById(R.id.stronglock_tv_name)).getText().toString())) {
                    return item.findViewById(R.id.stronglock_switch_lock);
                }
            }
            AppDriver.idle(100);
            Thread.sleep(20);
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean lockServiceStarted() {
        for (Intent service; (service = shadowOf(AppDriver.app()).getNextStartedService()) != null; ) {
            if (DetermineAppServices.class.getName().equals(service.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The phone's settings app offers the usage-access screen. */
    private static void settingsScreenForUsageAccess() {
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.UsageAccessSettings");
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppDriver.app().getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(AppDriver.app().getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Usage access of this app as the phone has it: not yet granted (MODE_DEFAULT) or allowed. */
    private static void usageAccess(int mode) {
        Context app = AppDriver.app();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), mode);
    }

    /** The user comes back from a system screen to the setup. */
    private void backToSetup() {
        ActivityController<? extends Activity> controller = driver.started.get(driver.started.size() - 1);
        controller.pause().stop().restart().start().resume();
        AppDriver.idle(500);
    }

    private void typePasscode(String digits, boolean confirm) {
        View keypad = setup.findViewById(R.id.stronglock_pv_setup_passcode);
        for (char c : digits.toCharArray()) {
            keypad.findViewById(setup.getResources().getIdentifier("number" + c, "id", setup.getPackageName())).performClick();
        }
        if (confirm) {
            keypad.findViewById(R.id.btnConfirm).performClick();
        }
        AppDriver.idle(300);
    }

    private String passcodeStatus() {
        View status = setup.findViewById(R.id.stronglock_tv_state_setup_passcode);
        return ((TextView) status.findViewById(R.id.textStatus)).getText().toString();
    }

    private String patternStatus() {
        return ((TextView) setup.findViewById(R.id.stronglock_tv_state_setup_pattern)).getText().toString();
    }

    /** Draws through the dots (0..8, row by row) with one finger, as the user would. */
    private void drawPattern(int... dots) {
        PatternView view = setup.findViewById(R.id.stronglock_pv_setup_pattern);
        float cell = view.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3) * cell + cell / 2;
            float y = (dots[i] / 3) * cell + cell / 2;
            MotionEvent event = MotionEvent.obtain(down, down + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(event);
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        AppDriver.idle(300);
    }

    private void answerQuestion(int question, String answer) {
        ((Spinner) setup.findViewById(R.id.stronglock_recover_password_questions)).setSelection(question);
        ((EditText) setup.findViewById(R.id.stronglock_recover_password_answer)).setText(answer);
        click(R.id.stronglock_layout_submit);
    }

    private void click(int id) {
        setup.findViewById(id).performClick();
        AppDriver.idle(300);
    }

    private ViewPager pager(int id) {
        return setup.findViewById(id);
    }

    private android.content.SharedPreferences prefs() {
        return ThemePrefs.getInstance(setup).preferences;
    }

    private String str(int id) {
        return setup.getString(id);
    }
}
