package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;
import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;
import com.qualezo.applock.stronglock.view.gallery.video.model.VideoDetailResult;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;

/**
 * Delete and move-out tasks of the video player screen. Their results reach the presenter through
 * callback, which the activity sets after construction.
 */
public final class MediaActionManager {
    public Context context;
    public VideoDetailResult callback;
    public DeleteMediaFilesTask deleteTask;
    public UnlockMediaFileFromVaultTask unlockTask;

    public MediaActionManager(InfoVideoActivity activity) {
        this.context = activity;
    }

    /**
     * Cancels each running task and clears its field, so calling this again does nothing.
     */
    public final void cancelTasks() {
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }
    }

    /**
     * Stops the tasks and drops the callback, so nothing reports to the closed screen.
     */
    public final void detachManagerView() {
        cancelTasks();
        callback = null;
    }
}
