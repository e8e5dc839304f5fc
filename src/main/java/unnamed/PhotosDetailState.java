/*
 * Holds the context, result sink and the rotate, unlock and delete tasks of the photo detail
 * screen, and can cancel all three at once. Listeners built on this state read results, which may
 * be unset.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.image.model.PhotosDetailResult;
import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;
import com.qualezo.applock.stronglock.view.gallery.task.RotateImageTask;
import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;

public final class PhotosDetailState {

    public Context context;
    public PhotosDetailResult results;

    public DeleteMediaFilesTask deleteTask;
    public UnlockMediaFileFromVaultTask unlockTask;
    public RotateImageTask rotateTask;

    public PhotosDetailState(Context context) {
        this.context = context;
    }

    /**
     * Each task is cancelled with cancel(true) and its reference nulled, so a repeated call is a
     * no-op and a null field means no task is tracked. The three tasks are checked independently,
     * so any mix of running tasks is handled.
     */
    public void cancelTasks() {
        if (rotateTask != null) {
            rotateTask.cancel(true);
            rotateTask = null;
        }

        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }

        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
    }

}
