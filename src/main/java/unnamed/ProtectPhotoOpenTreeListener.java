/*
 * Dialog button handler that closes the dialog and asks the system to let the user pick a document
 * tree. The result comes back to ProtectPhotoActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;

public final class ProtectPhotoOpenTreeListener implements DialogInterface.OnClickListener {
    private final ProtectPhotoActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ProtectPhotoActivity activity = this.activity;
        dialog.cancel();
        // OPEN_DOCUMENT_TREE opens the Storage Access Framework folder picker. The activity's
        // onActivityResult must check for request code 113 to receive the choice.
        activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 113);
    }

    public ProtectPhotoOpenTreeListener(ProtectPhotoActivity activity) {
        this.activity = activity;
    }
}
