/*
 * A single shared, stateless dialog listener reached through cancelListener; each click, whichever
 * button index it carries, is handed to the static DetailAlbumAllActivity.cancelDialog with its
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener cancelListener = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DetailAlbumAllActivity.cancelDialog(dialog);
    }
}
