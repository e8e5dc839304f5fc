/*
 * A confirm listener that deletes the video currently shown on the info video screen. It cancels
 * the presenter's running media tasks, then starts a DeleteMediaFilesTask on a one-item list
 * holding that video. DeleteMediaSuccessListener receives the same video so the result can be tied
 * back to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;

import java.util.ArrayList;

public final class InfoVideoDeleteClickListener implements DialogInterface.OnClickListener  {
    private final InfoVideoActivity activity;

    public InfoVideoDeleteClickListener(InfoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoDetailPresenter presenter = this.activity.presenter;
        // The video is read at click time, so the one deleted is the one on screen when the user
        // confirms.
        GalleryMediaItem currentVideo = this.activity.currentVideo;
        MediaActionManager mediaActions = presenter.mediaActions;
        mediaActions.cancelTasks();
        mediaActions.deleteTask = new DeleteMediaFilesTask(mediaActions.context, new DeleteMediaSuccessListener(mediaActions, currentVideo));
        ArrayList<GalleryMediaItem> list = new ArrayList<>();
        list.add(currentVideo);
        mediaActions.deleteTask.execute(new ArrayList[]{list});
    }
}
