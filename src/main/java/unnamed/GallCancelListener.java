/*
 * A single shared, stateless dialog listener for the gallery screen; each click passes the dialog
 * on to the static GallAllActivity.cancelDialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;

public final class GallCancelListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener cancelListener = new GallCancelListener();

    private GallCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GallAllActivity.cancelDialog(dialog);
    }
}
