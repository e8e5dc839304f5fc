/*
 * Presenter for choosing media to move into the vault. An album returned in an intent is read by
 * handleResult, which routes it through the shared MoveToVaultState back to this presenter to set
 * the title and collect selected items; reset then starts a MoveMediaFilesToVaultTask on the
 * collected list. attachMoveHolder must be called before handleResult or reset, since both read
 * the holder.
 */
package unnamed;

import android.content.Intent;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.model.GetAlbumAndMoveToVaultResult;
import com.qualezo.applock.stronglock.view.gallery.image.view.SelectPhotosMvpView;
import com.qualezo.applock.stronglock.view.gallery.task.MoveMediaFilesToVaultTask;

import java.util.ArrayList;

public final class SelectPhotosPresenter extends BasePresenter<SelectPhotosMvpView> implements GetAlbumAndMoveToVaultResult {

    private MoveToVaultState moveHolder;

    private String albumTitle;
    public ArrayList<GalleryMediaItem> selectedFiles;

    public SelectPhotosPresenter() {
        selectedFiles = new ArrayList<>();
    }

    public final void attachMoveHolder(MoveToVaultState moveToVaultState) {
        moveHolder = moveToVaultState;
        // Registers this presenter as the holder's album callback, which handleResult then calls
        // through.
        moveHolder.album = this;
    }

    // GetAlbumAndMoveToVaultResult::---|========================================================|
    @Override
    public final void onAlbumReady(GalleryAlbum album) {
        // Adds items flagged selected and skips ones already listed, so a repeated album result
        // adds no duplicate entries.
        for (GalleryMediaItem item : album.getItems()) {
            if (item.selected && !selectedFiles.contains(item))
                selectedFiles.add(item);
        }
        updateTitle();
        view.showMedia(album.getItems());
    }

    @Override
    public final void onError(String error) {
        // The message is kept as the title that updateTitle later builds on.
        albumTitle = error;
        view.showMessage(error);
    }

    @Override
    public final void onComplete() {
        view.showSelectionMode();
    }

    @Override
    public final void onStart() {
        AppUtils.showToast(R.string.stronglock_msg_move_file_to_vault_failed);
    }

    public final void handleResult(Intent data) {
        MoveToVaultState moveHolder = this.moveHolder;
        // Returns without change when there is no intent or no photo_album extra.
        if (data == null) return;
        GalleryAlbum galleryAlbum = (GalleryAlbum) data.getSerializableExtra("photo_album");
        if (galleryAlbum == null) return;
        moveHolder.albumName = galleryAlbum.name;
        // onError sets the album name as the title before onAlbumReady appends the selection
        // count; e.g. name Camera with 2 selected shows "Camera (2)".
        moveHolder.album.onError(moveHolder.albumName);
        moveHolder.album.onAlbumReady(galleryAlbum);
    }

    public void updateTitle() {
        // With no selection the bare title is shown; otherwise the count is appended in
        // parentheses.
        if (selectedFiles.isEmpty()) {
            view.showMessage(albumTitle);
        } else {
            view.showMessage(albumTitle + " " + "(" + selectedFiles.size() + ")");
        }
    }

    public final void updateActionState() {
        if (selectedFiles.isEmpty()) {
            view.clearSelection();
        } else {
            view.showEmptyState();
        }
    }

    public final void reset() {
        MoveToVaultState moveHolder = this.moveHolder;
        ArrayList<GalleryMediaItem> selectedFiles = this.selectedFiles;
        // A move task still held is cancelled and cleared, so the holder refers only to the task
        // started here.
        if (moveHolder.moveTask != null) {
            moveHolder.moveTask.cancel(true);
            moveHolder.moveTask = null;
        }
        moveHolder.moveTask = new MoveMediaFilesToVaultTask(moveHolder.context);
        moveHolder.moveTask.listener = new MoveToVaultListener(moveHolder);
        moveHolder.moveTask.execute(new ArrayList[]{selectedFiles});
    }
}
