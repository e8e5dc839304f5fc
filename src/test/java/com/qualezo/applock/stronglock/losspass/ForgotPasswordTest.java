package com.qualezo.applock.stronglock.losspass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.applock.stronglock.view.losspass.ResetNewPasswdActivity;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mailserver.MailServer;
import unnamed.AppSettings;
import unnamed.PrefsStore;
import unnamed.ThemeManager;

/**
 * A forgotten passcode: from the lock screen's "Forgot password?", reset by the security question or
 * by a code mailed (through the mail API stand-in) to the security mail, then a new passcode that
 * unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private static final String MAIL = "owner@mail.example";
    private MailServer mailServer;
    private AppDriver driver;

    @Before
    public void phone() throws Exception {
        mailServer = MailServer.start();
        System.setProperty("stronglock.api.url", mailServer.url());
        driver = new AppDriver();
        ShadowSettings.setCanDrawOverlays(true);
        AppDriver.setupDoneWithPasscode("1234");
        // What setup and the settings store: question 2 ("1") answered "Rex", and the security mail.
        ThemeManager.getInstance().setRestoreQuestion(AppDriver.app(), "1", "Rex");
        ThemeManager.getInstance().setRestoreEmail(AppDriver.app(), MAIL);
    }

    @After
    public void stopMailServer() {
        System.clearProperty("stronglock.api.url");
        mailServer.stop();
    }

    @Test
    public void rightAnswerLeadsToANewPasscodeThatUnlocks() {
        LossPassByQuestionActivity question = forgotPassword();

        answer(question, 1, "Max");
        assertEquals(question.getString(R.string.stronglock_forgot_pass_answer_not_correct), ShadowToast.getTextOfLatestToast());
        answer(question, 2, "Rex");
        assertEquals(question.getString(R.string.stronglock_forgot_pass_answer_not_correct), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

        answer(question, 1, " rex ");
        newPasscodeUnlocks("2580");
    }

    @Test
    public void codeMailedToTheSecurityMailLeadsToANewPasscodeThatUnlocks() throws Exception {
        LossPassActivity mail = mailScreen(forgotPassword());
        String code = sendCode(mail);
        assertEquals(MAIL, last(mailServer.mails()).email);
        assertEquals(mail.getString(R.string.stronglock_app_name), last(mailServer.mails()).appName);
        assertEquals(mail.getString(R.string.stronglock_reset_pass_confirm_sent_email), ShadowToast.getTextOfLatestToast());

        typeCode(mail, code.equals("000000") ? "000001" : "000000");
        assertEquals(mail.getString(R.string.stronglock_reset_code_not_correct), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

        typeCode(mail, code);
        newPasscodeUnlocks("2580");
    }

    /** Only the last code mailed counts, and only for 30 minutes. */
    @Test
    public void aCodeCountsOnlyIfItIsTheLastOneAndNotOlderThanThirtyMinutes() throws Exception {
        LossPassActivity mail = mailScreen(forgotPassword());
        String first = sendCode(mail);
        String second = sendCode(mail);
        if (!first.equalsIgnoreCase(second)) {
            typeCode(mail, first);
            assertEquals(mail.getString(R.string.stronglock_reset_code_not_correct), ShadowToast.getTextOfLatestToast());
        }
        codeMadeMinutesAgo(31);
        typeCode(mail, second);
        assertEquals(mail.getString(R.string.stronglock_reset_code_not_correct), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

        String third = sendCode(mail);
        codeMadeMinutesAgo(29);
        typeCode(mail, third.toUpperCase());
        assertEquals(ResetNewPasswdActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the screens ----

    /** The launcher's lock screen, then its "Forgot password?" button. */
    private LossPassByQuestionActivity forgotPassword() {
        Activity boot = driver.start(AppDriver.launcherIntent());
        assertTrue(String.valueOf(boot), boot instanceof BootActivity);
        AppDriver.idle(1500);
        UnlockView lock = boot.findViewById(R.id.stronglock_view_unlock_app);
        lock.findViewById(R.id.btnForgotPass).performClick();
        Activity next = driver.followNext();
        assertTrue(String.valueOf(next), next instanceof LossPassByQuestionActivity);
        return (LossPassByQuestionActivity) next;
    }

    private void answer(LossPassByQuestionActivity question, int position, String answer) {
        ((Spinner) question.findViewById(R.id.stronglock_recover_password_questions)).setSelection(position);
        ((EditText) question.findViewById(R.id.stronglock_recover_password_answer)).setText(answer);
        question.findViewById(R.id.stronglock_btn_reset_by_question).performClick();
        AppDriver.idle(100);
    }

    /** The question screen's mail option. */
    private LossPassActivity mailScreen(LossPassByQuestionActivity question) {
        question.findViewById(R.id.stronglock_tv_reset_by_mail).performClick();
        Activity next = driver.followNext();
        assertTrue(String.valueOf(next), next instanceof LossPassActivity);
        return (LossPassActivity) next;
    }

    /** "Send the code", then waits for the mail at the stand-in and the app's answer; returns the code mailed. */
    private String sendCode(LossPassActivity mail) throws InterruptedException {
        int before = mailServer.mails().size();
        ShadowToast.reset();
        mail.findViewById(R.id.stronglock_btn_send_verify_code).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            AppDriver.idle(10);
        }
        assertEquals(before + 1, mailServer.mails().size());
        return last(mailServer.mails()).code;
    }

    private void typeCode(LossPassActivity mail, String code) {
        ((EditText) mail.findViewById(R.id.stronglock_edt_code_to_reset_pass)).setText(code);
        mail.findViewById(R.id.stronglock_btn_reset_by_code).performClick();
        AppDriver.idle(100);
    }

    /** The reset screen: a new passcode typed twice leads home; then the launcher's lock takes it and refuses the old one. */
    private void newPasscodeUnlocks(String digits) {
        Activity reset = driver.followNext();
        assertTrue(String.valueOf(reset), reset instanceof ResetNewPasswdActivity);
        AppDriver.idle(500);
        typeNewPasscode(reset, digits, true);
        typeNewPasscode(reset, digits, false);
        Activity home = driver.followNext();
        assertTrue(String.valueOf(home), home instanceof StartActivity);
        assertEquals(AppDriver.passcodeText(digits), ThemeManager.getInstance().getUnlockPassword(reset));

        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        UnlockView lock = boot.findViewById(R.id.stronglock_view_unlock_app);
        lock.onPasswordEntered(AppDriver.passcodeText("1234"));
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        lock.onPasswordEntered(AppDriver.passcodeText(digits));
        assertTrue(driver.followNext() instanceof StartActivity);
    }

    private static void typeNewPasscode(Activity reset, String digits, boolean confirm) {
        View keypad = reset.findViewById(R.id.stronglock_pv_setup_passcode);
        for (char c : digits.toCharArray()) {
            keypad.findViewById(reset.getResources().getIdentifier("number" + c, "id", reset.getPackageName())).performClick();
        }
        if (confirm) {
            keypad.findViewById(R.id.btnConfirm).performClick();
        }
        AppDriver.idle(300);
    }

    /** The phone's clock moves on: the code on record was made that many minutes ago. */
    private static void codeMadeMinutesAgo(int minutes) {
        PrefsStore store = AppSettings.getInstance().dataManager.preferences;
        long made = store.getLong("stronglock_key_time_create_verify_code", 0);
        store.putLong("stronglock_key_time_create_verify_code", made - minutes * 60 * 1000L);
    }

    private static MailServer.Mail last(List<MailServer.Mail> mails) {
        return mails.get(mails.size() - 1);
    }
}
