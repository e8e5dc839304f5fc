/*
 * Dialog button listener that closes the dialog and then asks the system to let the user pick a
 * document tree through the OPEN_DOCUMENT_TREE action.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;

public final class GallOpenTreeListener implements DialogInterface.OnClickListener {
    public GallOpenTreeListener(GallAllActivity gallAllActivity) {
        this.activity = gallAllActivity;
    }

    private final GallAllActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GallAllActivity activity = this.activity;
        dialogInterface.cancel();
        // The picked tree comes back to the activity's onActivityResult under request code 113.
        activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 113);
    }
}
