package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;

import java.util.ArrayList;

/**
 * Delete button of the photo viewer's confirm dialog: deletes the photo on screen from the vault.
 */
public final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    private final InfoPhotoActivity activity;

    public DeleteConfirmListener2(InfoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        GalleryMediaItem photo = this.activity.currentPhoto;
        PhotosDetailState state = InfoPhotoActivity.getPresenter(this.activity).photoRepository;
        // Earlier tasks are cancelled first; the new task is kept on state so cancelTasks reaches
        // it.
        state.cancelTasks();
        state.deleteTask = new DeleteMediaFilesTask(state.context, new DeleteSuccessListener(state, photo));
        ArrayList<GalleryMediaItem> list = new ArrayList<>();
        list.add(photo);
        state.deleteTask.execute(new ArrayList[]{list});
    }
}
