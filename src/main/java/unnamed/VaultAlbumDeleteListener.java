/*
 * Signals the vault album result sink through onStart once its files have been deleted.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask.DeleteFilesListenter;

public final class VaultAlbumDeleteListener implements DeleteFilesListenter {

    private VaultAlbumState state;

    public VaultAlbumDeleteListener(VaultAlbumState state) {
        this.state = state;
    }

    @Override
    public void onFilesDeleted() {
        // Does nothing when no album sink has been set.
        if (state.album != null) {
            state.album.onStart();
        }

    }
}
