package unnamed;

import com.qualezo.applock.stronglock.view.losspass.LossPassActivity;
import com.qualezo.applock.stronglock.view.myview.InputYouSecurityMailDialog;

/**
 * Receives the address typed into the reset-mail dialog of LossPassActivity: it is stored as the
 * restore mail, then a verification code is sent to it.
 */
public final class LossPassMailDialogListener
        implements InputYouSecurityMailDialog.ItfYourSecurityMailListener {
    private final LossPassActivity activity;

    public LossPassMailDialogListener(LossPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSecurityMailEntered(String email) {
        ThemeManager.getInstance().setRestoreEmail(activity, email);
        activity.onClickSendVerifyCode(null);
    }
}
