/*
 * Dialog button listener that closes the dialog and then finishes the detail album activity
 * through finishWithResult.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;

public final class ReturnToAlbumListener implements DialogInterface.OnClickListener {
    public ReturnToAlbumListener(DetailAlbumAllActivity detailAlbumAllActivity) {
        this.activity = detailAlbumAllActivity;
    }

    private DetailAlbumAllActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled first, so it is closed before its activity finishes.
        dialogInterface.cancel();
        activity.finishWithResult();
    }
}
