/*
 * Drives the forgotten-password screen. sendVerifyCode checks the network and a stored recovery
 * mail, saves a new random code, shows a progress dialog and hands an email request to
 * EmailApiClient; the answer arrives in ResetEmailApiListener. onClickResetPassword later compares
 * the user's entry with the saved code, clearing that code first once it is older than thirty
 * minutes. On a match, completeReset either finishes the view or stores the current theme and
 * navigates on. The intent field must be assigned before completeReset runs, because its extras
 * choose the path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.losspass.ForgotPassMvpView;

import java.security.SecureRandom;

public final class ForgotPasswordPresenter extends BasePresenter<ForgotPassMvpView> {
    public Intent intent;

    /**
     * Makes sure the theme settings exist before the recovery question and answer are read from
     * the theme preferences.
     */
    public static void preparePrefs() {
        ThemeManager.getInstance();
    }

    public final void sendVerifyCode() {
        // Both the app-level network check and an active, connected network are required; if
        // either fails, the same check-connection toast appears and nothing is sent.
        if (AppUtils.isNetworkEnabled(this.view.getContext())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication
                    .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            boolean result = network != null && network.isConnected();

            if (!result) {
                AppUtils.showToast(R.string.stronglock_msg_please_check_internet_connect);
                return;
            }
        } else {
            AppUtils.showToast(R.string.stronglock_msg_please_check_internet_connect);
            return;
        }

        String restoreMail = ThemeManager.getInstance().getRestoreEmail(this.view.getContext());
        // A null or empty recovery address stops here, before any code is generated or saved.
        if (restoreMail == null || restoreMail.equals("")) {
            AppUtils.showToast(R.string.stronglock_there_is_no_security_mail);
            return;
        }

        // six hex digits from a secure source
        String code = String.format("%06x", new SecureRandom().nextInt(0x1000000));
        // nextInt(0x1000000) yields 0 to 16777215 and %06x zero-pads it, so 255 becomes "0000ff";
        // this saved value is what onClickResetPassword later compares against.
        AppUtils.saveVerifyCode(code);

        // An empty message is the fallback when the view or its context is missing.
        String waitMessage = "";
        if (this.view != null && this.view.getContext() != null) {
            waitMessage = this.view.getContext().getString(R.string.stronglock_status_please_waiting);
        }
        AppUtils.showProgress(this.view.getContext(), waitMessage);

        EmailApiClient emailApiClient = EmailApiClient.getInstance();
        ResetEmailApiListener pResetEmailApiListener = new ResetEmailApiListener(this);
        EmailApiClient.EmailInfo pEmailInfo = EmailApiClient.EmailInfo.create();

        emailApiClient.send(pEmailInfo, pResetEmailApiListener);
    }

    public final void onClickResetPassword(String verifyCode) {
        long timeCreate = AppSettings.getInstance().dataManager.preferences
                .getLong("stronglock_key_time_create_verify_code", 0);

        if (timeCreate > 0) {
            // 1800000 ms is 30 minutes; an older code is replaced by an empty string. A stored
            // time of 0 skips this check.
            if (System.currentTimeMillis() - timeCreate > 1800000) {
                AppUtils.saveVerifyCode("");
            }
        }

        String code = AppSettings.getInstance().dataManager.preferences.sharedPreferences
                .getString("stronglock_key_verify_code", null);

        if (verifyCode == null) {
            AppUtils.showToast(R.string.stronglock_reset_code_not_correct);
            return;
        }

        // The comparison ignores case, so "0000FF" matches a saved "0000ff"; a null saved code
        // never matches.
        if (verifyCode.equalsIgnoreCase(code)) {
            this.completeReset();
            return;
        }

        AppUtils.showToast(R.string.stronglock_reset_code_not_correct);
    }

    public void completeReset() {
        // A secondary-password reset only finishes the view with success and leaves the theme
        // settings untouched.
        if (intent.hasExtra("EXTRA_FORGOT_SECONDARY_PASSWORD")) {
            this.view.finishWithSuccess();
            return;
        }

        ThemeBase themeType = ThemeRepository.getInstance(this.view.getContext())
                .getTheme(this.view.getContext());

        ThemeRepository.getInstance(this.view.getContext());
        Context context = this.view.getContext();
        // The current theme's index and id are written back through ThemeRepository before
        // navigating.
        ThemeRepository.setThemeIndex(context, themeType.index);
        ThemeRepository.setThemeType(context, themeType.id);

        // Theme id 2 leads to navigateToDoLock; any other id leads to the reset-password screen.
        if (themeType.id == 2) {
            this.view.navigateToDoLock();
            return;
        }

        this.view.navigateToResetPassword();
    }
}
