/*
 * Dialog click handler in the video picker that closes the dialog and starts a
 * MoveMediaFilesToVaultTask over the presenter's selected items, with a MoveToVaultListener2 bound
 * to the vault state attached as its listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.task.MoveMediaFilesToVaultTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;

import java.util.ArrayList;

public final class MoveMediaFilesConfirmListener implements DialogInterface.OnClickListener {     
    private final PickVideosActivity activity;
    
    public MoveMediaFilesConfirmListener(PickVideosActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        PickVideosActivity activity = this.activity;
        dialogInterface.cancel();
        VaultMoveState vaultState = activity.presenter.vaultManager;
        ArrayList<GalleryMediaItem> selectedItems = activity.presenter.selectedItems;

        // A task still running from an earlier confirm is cancelled and replaced, so the vault
        // state holds only the newest one.
        if (vaultState.moveTask != null) {
            vaultState.moveTask.cancel(true);
            vaultState.moveTask = null;
        }

        vaultState.moveTask = new MoveMediaFilesToVaultTask(vaultState.context);
        vaultState.moveTask.listener = new MoveToVaultListener2(vaultState);

        vaultState.moveTask.execute(new ArrayList[]{selectedItems});
    }
}
