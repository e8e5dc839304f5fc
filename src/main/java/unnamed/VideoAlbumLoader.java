/*
 * Holds a device video scan task, its context and the albumResult receiver. cancelTask stops and
 * forgets the scan.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;
import com.qualezo.applock.stronglock.view.gallery.task.GetVideoInDeviceTask;

public final class VideoAlbumLoader {
    public GetAlbumMediaResults albumResult;
    public GetVideoInDeviceTask task;
    public Context context;

    public VideoAlbumLoader(Context context) {
        this.context = context;
    }

    /**
     * Calling this twice, or with no task, does nothing.
     */
    public final void cancelTask() {
        if(this.task != null) {
            this.task.cancel(true);
            this.task = null;
        }
    }
}
