/*
 * Presents the media of one vault album and tracks the user's selection. The album arrives through
 * onAlbumReady. Selection changes, the onStart and onComplete task callbacks, removeMedia and
 * EventBus events then shrink the shared item list and refresh the view, which finishes once the
 * list is empty. The title passed to onError becomes the base for the selection count.
 */
package unnamed;

import android.text.TextUtils;

import com.qualezo.applock.stronglock.view.gallery.image.model.GetPhotoAlbumInVaultResult;
import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumMediaInVaultMvpView;
import com.utility.UtilsLib;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DetailVaultAlbumPresenter extends BasePresenter<DetailAlbumMediaInVaultMvpView>
                        implements GetPhotoAlbumInVaultResult {

    private String title;
    public GalleryAlbum album;

    // selected items
    public ArrayList<GalleryMediaItem> selectedItems = new ArrayList<>();
    public boolean selecting;

    public VaultAlbumState vaultState;

    /**
     * This registration pairs with the unregister in detachView; without it, the bus would keep a
     * reference to this presenter and keep delivering events after its view is gone.
     */
    public DetailVaultAlbumPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Expects the caller to have already flipped the item's selected flag, and expects album to be
     * set, since album is read without a null check. With 5 album items, selecting the fifth
     * triggers showAllSelected; deselecting the only selected item triggers showNoneSelected.
     */
    public void toggleSelection(GalleryMediaItem item) {
        if (item == null) {
            return;
        }

        if (item.selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }

        if (selectedItems.isEmpty()) {
            view.showNoneSelected();
        } else if (selectedItems.size() == album.getItems().size()) {
            view.showAllSelected();
        }
        updateTitle();
    }

    /**
     * With title "Photos" and 3 selected items, the view shows "Photos (3)"; with none selected,
     * it shows the bare title.
     */
    private void updateTitle() {
        if (selectedItems.isEmpty()) {
            view.setTitle(title);
        } else {
            view.setTitle(title + " (" + selectedItems.size() + ")");
        }
    }

    private void refreshItems() {
        if (!album.getItems().isEmpty()) {
            view.showItems(album.getItems());
        } else {
            view.finishWithResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaEvent event) {
        if (event.type == MediaEventType.UNLOCK_MEDIA_SUCCESS) {
            Logger.log(event.type);

            if (album == null || UtilsLib.isEmptyList(album.getItems()) || event.item == null) {
                return;
            }

            for (GalleryMediaItem galleryMediaItem : album.getItems()) {
                if (TextUtils.equals(galleryMediaItem.uniqueId, event.item.uniqueId)) {
                    // The break right after the removal is required, because continuing the
                    // for-each after changing the list would make its iterator throw
                    // ConcurrentModificationException.
                    album.getItems().remove(galleryMediaItem);
                    refreshItems();
                    break;
                }
            }
        }
    }

    @Override
    public void onAlbumReady(GalleryAlbum result) {
        this.album = result;
        refreshItems();
    }

    @Override
    public void onError(String title) {
        this.title = title;
        view.setTitle(title);
    }

    @Override
    public void onStart() {
        // Both task callbacks end in removeSelected, so the selected items leave the list whether
        // the task reports start or completion.
        removeSelected();
    }

    @Override
    public void onComplete() {
        removeSelected();
    }

    /**
     * Remove single media from array data
     * 
     * @param path path of the media to remove
     */
    public void removeMedia(final String path) {
        Logger.log("removeMediaAndRefreshView: " + path);

        // Find item
        int foundIndex = -1;
        for (int i = 0; i < album.getItems().size(); i++) {
            if (album.getItems().get(i).uniqueId.equals(path)) {
                foundIndex = i;
                break;
            }
        }

        // Remove from list
        if (foundIndex >= 0) {
            album.getItems().remove(foundIndex);
        }

        // After the item is dropped, every remaining entry whose uniqueId does not name an
        // existing file is filtered out too; uniqueId is treated as a file path.
        List<GalleryMediaItem> tempList = new ArrayList<>();
        for (GalleryMediaItem item : album.getItems()) {
            boolean fileExist = new File(item.uniqueId).exists();
            if (fileExist) {
                tempList.add(item);
            }
        }

        album.getItems().clear();
        album.getItems().addAll(tempList);

        refreshItems();
    }

    private void removeSelected() {
        for (GalleryMediaItem item : selectedItems) {
            album.getItems().remove(item);
        }

        selectedItems.clear();
        updateTitle();
        refreshItems();
    }
}
