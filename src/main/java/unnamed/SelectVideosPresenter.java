/*
 * A presenter for picking videos from one album. showTitle stores the album name, and updateTitle
 * later adds the selection count to it. showAlbum merges every item already flagged selected into
 * selectedItems without duplicates, refreshes the title, then shows the items. A failed move is
 * reported with a toast, and the other failure path hides the empty state.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.video.model.GetAlbumVideoAndMoveToVaultResult;
import com.qualezo.applock.stronglock.view.gallery.video.view.SelectVideosMvpView;

import java.util.ArrayList;

public final class SelectVideosPresenter extends BasePresenter<SelectVideosMvpView> implements GetAlbumVideoAndMoveToVaultResult {

    public VaultMoveState vaultManager;
    private String albumName;
    public ArrayList<GalleryMediaItem> selectedItems = new ArrayList<>();

    @Override
    public final void showEmpty() {
        AppUtils.showToast(R.string.stronglock_msg_move_file_to_vault_failed);
    }

    @Override
    public final void showLoadError() {
        view.hideEmptyState();
    }

    @Override
    public final void showTitle(String title) {
        albumName = title;
        view.showMessage(title);
    }

    @Override
    public final void showAlbum(GalleryAlbum album) {
        ArrayList<GalleryMediaItem> mediaItems = new ArrayList<>();
        mediaItems.addAll(album.getItems());
        for (GalleryMediaItem selectVideo : mediaItems) {
            // contains compares with equals, so reloading the same album does not add an item that
            // is already in the list.
            if (selectVideo.selected && !selectedItems.contains(selectVideo))
                selectedItems.add(selectVideo);
        }
        updateTitle();
        view.showVideos(mediaItems);
    }

    /**
     * This relies on showTitle having set albumName first. For example, an album named Camera with
     * 3 selected items reads "Camera (3)", and with none selected it reads just "Camera".
     */
    public void updateTitle() {
        if (selectedItems.isEmpty())
            view.showMessage(albumName);
        else
            view.showMessage(albumName + " (" + selectedItems.size() + ")");
    }
}
