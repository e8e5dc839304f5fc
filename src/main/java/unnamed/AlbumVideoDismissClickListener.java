/*
 * A dialog button listener whose only action is to cancel the dialog it was clicked on, whichever
 * button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;

public final class AlbumVideoDismissClickListener implements DialogInterface.OnClickListener {
    public AlbumVideoDismissClickListener(AlbumVideoActivity activity) {
        //no-op
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() closes the dialog and also fires the dialog's cancel listener, if one was set.
        dialog.cancel();
    }
}
