/*
 * A confirm listener that moves the video currently shown on the info screen out of the vault. It
 * cancels the presenter's running media tasks, then starts an UnlockMediaFileFromVaultTask on a
 * one-item list holding that video. An UnlockMediaSuccessListener bound to the same video receives
 * the result.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;

import java.util.ArrayList;

public final class InfoVideoUnlockClickListener implements DialogInterface.OnClickListener {
    private final InfoVideoActivity activity;

    public InfoVideoUnlockClickListener(InfoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoDetailPresenter presenter = this.activity.presenter;
        GalleryMediaItem currentVideo = this.activity.currentVideo;
        MediaActionManager mediaActions = presenter.mediaActions;
        mediaActions.cancelTasks();
        mediaActions.unlockTask = new UnlockMediaFileFromVaultTask(mediaActions.context);
        // The listener is attached before execute, so it is set before the task can report back.
        mediaActions.unlockTask.listener = new UnlockMediaSuccessListener(mediaActions, currentVideo);
        ArrayList<GalleryMediaItem> list = new ArrayList<>();
        list.add(currentVideo);
        // execute takes an array of lists, so the one-item list is wrapped in a one-element array.
        mediaActions.unlockTask.execute(new ArrayList[]{list});
    }
}
