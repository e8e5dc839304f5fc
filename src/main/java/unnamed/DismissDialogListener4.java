/*
 * Stateless dialog button handler that only cancels the dialog via ConfigActivity.cancelDialog.
 * Callers share the single DISMISS_LISTENER instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class DismissDialogListener4 implements DialogInterface.OnClickListener {

    /**
     * Private, so DISMISS_LISTENER is the only instance.
     */
    private DismissDialogListener4() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ConfigActivity.cancelDialog(dialog);
    }

    public static final DialogInterface.OnClickListener DISMISS_LISTENER = new DismissDialogListener4();
}
