/*
 * A confirm listener that closes the dialog and starts deleting the album presenter's selected
 * items in the background. The presenter is reached through the activity. The new
 * DeleteMediaFilesTask is stored on the shared VaultMediaTaskHolder so that a later click can
 * cancel it. A DeleteFinishedListener bound to that same holder receives the completion.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;

import java.util.ArrayList;

public final class AlbumVideoDeleteClickListener implements DialogInterface.OnClickListener {
    private AlbumVideoActivity activity;

    public AlbumVideoDeleteClickListener(AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The presenter and its selection are read at click time, so the items deleted are those
        // selected when the user confirms.
        VaultVideoAlbumPresenter presenter = AlbumVideoActivity.getPresenter(this.activity);
        VaultMediaTaskHolder mediaActions = presenter.vaultTask;
        ArrayList<GalleryMediaItem> selectedItems = presenter.selectedItems;
        // Cancel any delete still running before starting a new one
        if (mediaActions.deleteTask != null) {
            mediaActions.deleteTask.cancel(true);
            mediaActions.deleteTask = null;
        }
        mediaActions.deleteTask = new DeleteMediaFilesTask(mediaActions.context, new DeleteFinishedListener(mediaActions));
        // execute takes an array of lists, so the single selection list is wrapped in a
        // one-element array.
        mediaActions.deleteTask.execute(new ArrayList[]{selectedItems});
    }
}
