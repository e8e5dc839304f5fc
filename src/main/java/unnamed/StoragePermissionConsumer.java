/*
 * Receives the storage permission result as a Boolean: if denied it shows a toast and closes the
 * activity; if granted it restarts the presenter's video loading task in the background.
 */
package unnamed;

import android.os.AsyncTask;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.task.GetVideoInDeviceTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

public final class StoragePermissionConsumer implements Consumer {    
    private final ProtectVideoActivity activity;
    
    public StoragePermissionConsumer(ProtectVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void accept(Object object) {
        ProtectVideoActivity activity = this.activity;
        Boolean granted = (Boolean) object;

        if (!granted) {
            UtilsLib.showToast(activity, R.string.stronglock_msg_alert_not_grant_storage_permissions);
            activity.finish();
            return;
        }
        VideoAlbumLoader albumLoader = activity.presenter.mediaManager;
        // Any earlier task is cancelled before a new one is created, and the listener bound to the
        // loader is set before executeOnExecutor so it is in place when the task reports back.
        albumLoader.cancelTask();
        albumLoader.task = new GetVideoInDeviceTask("GET_PRIVATE_VIDEO", albumLoader.context);
        albumLoader.task.listener = new VideoAlbumLoaderListener(albumLoader);
        albumLoader.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
