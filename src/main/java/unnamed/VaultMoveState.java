/*
 * Mutable state for moving media into the vault. The constructor sets only context, and
 * MoveToVaultListener2 reads result.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.MoveMediaFilesToVaultTask;
import com.qualezo.applock.stronglock.view.gallery.video.model.GetAlbumVideoAndMoveToVaultResult;

public final class VaultMoveState {
    public MoveMediaFilesToVaultTask moveTask;
    public String albumName;
    public GetAlbumVideoAndMoveToVaultResult result;
    public Context context;

    public VaultMoveState(Context context) {
        this.context = context;
    }
}
