/*
 * A dialog button listener that cancels the dialog and asks the system to let the user pick a
 * document tree. The pick is returned to the gallery video activity's result handling under
 * request code 113.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity;

public final class GallVideoOpenTreeClickListener implements DialogInterface.OnClickListener {
    private final GallVideoActivity activity;

    public GallVideoOpenTreeClickListener(GallVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Let the user pick a document tree (e.g. the SD card root)
        this.activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 113);
    }
}
