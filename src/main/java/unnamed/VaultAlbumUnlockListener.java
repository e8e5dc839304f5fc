/*
 * Signals the vault album result sink through onComplete once an unlock finishes.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask.UnlockMediaFilesFromVaultListenter;

public final class VaultAlbumUnlockListener implements UnlockMediaFilesFromVaultListenter {

    private VaultAlbumState state;

    public VaultAlbumUnlockListener(VaultAlbumState state) {
        this.state = state;
    }

    @Override
    public void onUnlockFinished() {
        // Unlike the delete listener, this does not check album for null.
        state.album.onComplete();
    }

}
