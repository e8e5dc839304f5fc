package unnamed;

import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.applock.stronglock.view.myview.InputYouSecurityMailDialog;

/**
 * Receives the address typed into the reset-mail dialog of LossPassByQuestionActivity: it is
 * stored as the restore mail, then a verification code is sent to it.
 */
public final class LossPassByQuestionMailDialogListener
        implements InputYouSecurityMailDialog.ItfYourSecurityMailListener {
    private final LossPassByQuestionActivity activity;

    public LossPassByQuestionMailDialogListener(LossPassByQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSecurityMailEntered(String email) {
        ThemeManager.getInstance().setRestoreEmail(activity, email);
        activity.onClickSendVerifyCode(null);
    }
}
