/*
 * Holds the context, result sink and running device photo task shared by the device gallery code.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;
import com.qualezo.applock.stronglock.view.gallery.task.GetPhotoInDeviceTask;

public final class GalleryDeviceState {

    public Context context;
    public GetAlbumMediaResults results;
    public GetPhotoInDeviceTask deviceTask;

    public GalleryDeviceState(Context context) {
        this.context = context;
    }

    /**
     * Nulls the reference after cancel(true), so a repeated call does nothing.
     */
    public void cancelTask() {
        if (deviceTask != null) {
            deviceTask.cancel(true);
            deviceTask = null;
        }
    }

}
