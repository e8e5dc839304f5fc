/*
 * A dialog button listener for the video info screen whose only action is to cancel the dialog it
 * was clicked on.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;

public final class InfoVideoCancelClickListener implements DialogInterface.OnClickListener {
    public InfoVideoCancelClickListener(InfoVideoActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
