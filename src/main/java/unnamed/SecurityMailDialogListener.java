package unnamed;

import com.qualezo.applock.stronglock.view.myview.BaseDialog;
import com.qualezo.applock.stronglock.view.myview.ChangeSecurityMailDialog;

/**
 * Buttons of the change-security-mail dialog: cancel closes it, change hands the new address to
 * the host and closes it.
 */
public final class SecurityMailDialogListener implements BaseDialog.MrDialogListener {
    private final ChangeSecurityMailDialog dialog;

    public SecurityMailDialogListener(ChangeSecurityMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLeftClick() {
        dialog.dismiss();
    }

    /**
     * A host that does not implement ChangeSecurityMailListener gets nothing.
     */
    @Override
    public final void onRightClick(String email) {
        ChangeSecurityMailDialog.ChangeSecurityMailListener host =
                ChangeSecurityMailDialog.getSecurityMailListener(dialog);
        if (host != null) {
            host.onMailChanged(email);
        }
        dialog.dismiss();
    }
}
