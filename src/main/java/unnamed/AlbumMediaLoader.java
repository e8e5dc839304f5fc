/*
 * Runs a background scan of device media for the given string and passes the result to listener
 * through an AlbumMediaLoaderListener. A new loadMedia call cancels any scan still running, so
 * only the latest request reports back.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;
import com.qualezo.applock.stronglock.view.gallery.task.GetMediaInDeviceTask;

public final class AlbumMediaLoader {
    /**
     * Must be set before a scan finishes, because AlbumMediaLoaderListener calls it without a null
     * check.
     */
    public GetAlbumMediaResults listener;
    private GetMediaInDeviceTask task;
    private Context context;

    public AlbumMediaLoader(Context context) {
        this.context = context;
    }

    public final void loadMedia(String str, boolean z) {
        // Cancelling the earlier task keeps a slower, older scan from reporting after a newer one.
        if(task != null) {
            task.cancel(true);
            task = null;
        }
        task = new GetMediaInDeviceTask(str, context, false);
        GetMediaInDeviceTask getMediaInDeviceTask = this.task;
        getMediaInDeviceTask.listener = new AlbumMediaLoaderListener(this);
        // THREAD_POOL_EXECUTOR lets this scan run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        getMediaInDeviceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
