/*
 * Handles the confirming button of a delete dialog: it closes the dialog, then starts a
 * DeleteMediaFilesTask on the presenter's selected items, with a VaultAlbumDeleteListener on the
 * shared vault state receiving the task's results.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;

import java.util.ArrayList;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public DeleteConfirmListener(DetailAlbumAllActivity detailAlbumAllActivity) {
        activity = detailAlbumAllActivity;
    }

    private DetailAlbumAllActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        DetailVaultAlbumPresenter presenter = DetailAlbumAllActivity.getPresenter(activity);
        VaultAlbumState vaultHolder = presenter.vaultState;
        ArrayList<GalleryMediaItem> selectedFiles = presenter.selectedItems;
        // A delete task still held in the shared state is cancelled and cleared first, so the
        // field ends up referring only to the task started below.
        if (vaultHolder.deleteTask != null) {
            vaultHolder.deleteTask.cancel(true);
            vaultHolder.deleteTask = null;
        }
        vaultHolder.deleteTask = new DeleteMediaFilesTask(vaultHolder.context, new VaultAlbumDeleteListener(vaultHolder));
        // The whole selection list goes to the task as its single varargs element.
        vaultHolder.deleteTask.execute(new ArrayList[]{selectedFiles});
    }
}
