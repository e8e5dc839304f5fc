/*
 * A confirm listener that closes the dialog and starts moving the album presenter's selected items
 * out of the vault in the background. The new UnlockMediaFileFromVaultTask is kept on the shared
 * VaultMediaTaskHolder so that a later click can cancel it first. An UnlockFilesListener bound to
 * that holder is attached to report the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;

import java.util.ArrayList;

public final class AlbumVideoUnlockClickListener implements DialogInterface.OnClickListener {
    private AlbumVideoActivity activity;

    public AlbumVideoUnlockClickListener(AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VaultVideoAlbumPresenter presenter = AlbumVideoActivity.getPresenter(this.activity);
        VaultMediaTaskHolder mediaActions = presenter.vaultTask;
        ArrayList<GalleryMediaItem> selectedItems = presenter.selectedItems;
        // Cancel any unlock still running before starting a new one
        if (mediaActions.unlockTask != null) {
            mediaActions.unlockTask.cancel(true);
            mediaActions.unlockTask = null;
        }
        mediaActions.unlockTask = new UnlockMediaFileFromVaultTask(mediaActions.context);
        // The listener is assigned after construction but before execute, so it is in place before
        // the task can deliver any result.
        mediaActions.unlockTask.listener = new UnlockFilesListener(mediaActions);
        // execute takes an array of lists, so the single selection list is wrapped in a
        // one-element array.
        mediaActions.unlockTask.execute(new ArrayList[]{selectedItems});
    }
}
