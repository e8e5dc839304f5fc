package unnamed;

import com.qualezo.applock.stronglock.view.myview.BaseDialog;
import com.qualezo.applock.stronglock.view.myview.InputYouSecurityMailDialog;

/**
 * Buttons of the reset-mail input dialog: cancel closes it, OK hands the address to the dialog's
 * ItfYourSecurityMailListener and closes it.
 */
public final class InputSecurityMailDialogListener implements BaseDialog.MrDialogListener {
    private final InputYouSecurityMailDialog dialog;

    public InputSecurityMailDialogListener(InputYouSecurityMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLeftClick() {
        dialog.dismiss();
    }

    /**
     * With no listener set, the address is dropped.
     */
    @Override
    public final void onRightClick(String email) {
        InputYouSecurityMailDialog.ItfYourSecurityMailListener listener =
                InputYouSecurityMailDialog.getListener(dialog);
        if (listener != null) {
            listener.onSecurityMailEntered(email);
        }
        dialog.dismiss();
    }
}
