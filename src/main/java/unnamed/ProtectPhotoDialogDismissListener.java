/*
 * Stateless dialog button handler shared through INSTANCE. The private constructor means INSTANCE
 * is the only instance. Each click goes to ProtectPhotoActivity.cancelDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;

public final class ProtectPhotoDialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new ProtectPhotoDialogDismissListener();

    private ProtectPhotoDialogDismissListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ProtectPhotoActivity.cancelDialog(dialog);
    }
}
