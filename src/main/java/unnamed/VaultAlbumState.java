/*
 * Holds the context, album result sink and the delete and unlock tasks used on the vault album
 * screen.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.image.model.GetPhotoAlbumInVaultResult;
import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;
import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;

public final class VaultAlbumState {

    public Context context;
    public GetPhotoAlbumInVaultResult album;
    /**
     * The listeners in this package read album, which may be null.
     */
    public DeleteMediaFilesTask deleteTask;
    public UnlockMediaFileFromVaultTask unlockTask;

    public VaultAlbumState(Context context) {
        this.context = context;
    }

}
