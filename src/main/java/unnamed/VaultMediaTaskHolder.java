/*
 * Mutable state shared by vault delete and unlock tasks and their listeners. Only context is set
 * by the constructor, and every other field is assigned by callers.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;
import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;
import com.qualezo.applock.stronglock.view.gallery.video.model.GetVideoAlbumInVaultResult;

public final class VaultMediaTaskHolder {
    public DeleteMediaFilesTask deleteTask;
    /**
     * Read by DeleteFinishedListener and UnlockFilesListener when their tasks finish.
     */
    public GetVideoAlbumInVaultResult albumResult;
    public UnlockMediaFileFromVaultTask unlockTask;
    public Context context;

    public VaultMediaTaskHolder(Context context) {
        this.context = context;
    }
}
