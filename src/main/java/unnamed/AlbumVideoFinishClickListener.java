/*
 * A dialog button listener that cancels the dialog and then finishes the album video activity,
 * which closes that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;

public final class AlbumVideoFinishClickListener implements DialogInterface.OnClickListener {
    private AlbumVideoActivity activity;

    public AlbumVideoFinishClickListener(AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // finish() runs after cancel(), so the dialog is dismissed before the activity starts
        // closing.
        activity.finish();
    }
}
