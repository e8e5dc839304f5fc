/*
 * Holds the context, result sink, running move task and album name used when moving media into the
 * vault.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.image.model.GetAlbumAndMoveToVaultResult;
import com.qualezo.applock.stronglock.view.gallery.task.MoveMediaFilesToVaultTask;

public final class MoveToVaultState {

    public Context context;
    public GetAlbumAndMoveToVaultResult album;
    public MoveMediaFilesToVaultTask moveTask;
    public String albumName;

    public MoveToVaultState(Context context) {
        this.context = context;
        // The returned AppSettings instance is not kept.
        AppSettings.getInstance();
    }

}
