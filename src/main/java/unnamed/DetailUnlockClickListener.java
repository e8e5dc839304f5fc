/*
 * Handles the confirming button of the unlock dialog: after closing the dialog it starts an
 * UnlockMediaFileFromVaultTask on the presenter's selected items, with a VaultAlbumUnlockListener
 * on the same vault state as its listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;

import java.util.ArrayList;

public final class DetailUnlockClickListener implements DialogInterface.OnClickListener {
    private final DetailAlbumAllActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DetailAlbumAllActivity activity = this.activity;
        dialog.cancel();
        DetailVaultAlbumPresenter presenter1 = activity.presenter;
        VaultAlbumState vaultHolder1 = presenter1.vaultState;
        ArrayList<GalleryMediaItem> selectedFiles1 = presenter1.selectedItems;
        // A previous unlock task kept in the shared state is cancelled and dropped before a new
        // one is created, so the holder refers only to the latest task.
        if (vaultHolder1.unlockTask != null) {
            vaultHolder1.unlockTask.cancel(true);
            vaultHolder1.unlockTask = null;
        }
        vaultHolder1.unlockTask = new UnlockMediaFileFromVaultTask(vaultHolder1.context);
        // The listener is assigned before execute is called, so it is in place before the task
        // starts its work.
        vaultHolder1.unlockTask.listener = new VaultAlbumUnlockListener(vaultHolder1);
        vaultHolder1.unlockTask.execute(new ArrayList[]{selectedFiles1});
    }

    public DetailUnlockClickListener(DetailAlbumAllActivity detailAlbumAllActivity) {
        this.activity = detailAlbumAllActivity;
    }
}
