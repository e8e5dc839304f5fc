/*
 * Presenter for one vault video album. It keeps the album, a set of selected items and the base
 * title, and pushes the current item list and title to the view. It listens on EventBus from
 * construction until detachView. When a media event arrives, it drops the matching item by
 * uniqueId. When a task reports through showEmpty or showLoadError, it removes every selected item
 * from the album. Each change ends in refreshList, which closes the screen once the album is
 * empty.
 */
package unnamed;

import android.text.TextUtils;

import com.qualezo.applock.stronglock.view.gallery.video.model.GetVideoAlbumInVaultResult;
import com.qualezo.applock.stronglock.view.gallery.video.view.DetailAlbumVideoInVaultMvpView;
import com.utility.UtilsLib;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VaultVideoAlbumPresenter extends BasePresenter<DetailAlbumVideoInVaultMvpView> implements GetVideoAlbumInVaultResult {
    /**
     * Base title. A selection count is appended to it while items are selected.
     */
    private String title;
    public boolean selectionMode;
    public GalleryAlbum album;
    public VaultMediaTaskHolder vaultTask;
    public ArrayList<GalleryMediaItem> selectedItems = new ArrayList<>();

    public VaultVideoAlbumPresenter() {
        // Registering in the constructor means detachView must run, or the bus keeps a reference
        // to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void showAlbum(GalleryAlbum galleryAlbum) {
        // album must be set before any path that reaches refreshList, removeSelectedItems or
        // toggleItemSelection, because those read album without a null check.
        this.album = galleryAlbum;
        refreshList();
    }

    @Override
    public final void showTitle(String str) {
        this.title = str;
        this.view.showTitle(str);
    }

    /**
     * The event is delivered on the main thread, so changing the album and the view here is done
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MediaEvent mediaEvent) {
        if(mediaEvent.type == MediaEventType.UNLOCK_MEDIA_SUCCESS && this.album != null && !UtilsLib.isEmptyList(this.album.getItems())) {
            GalleryMediaItem galleryMediaItem = mediaEvent.item;
            if(galleryMediaItem != null) {
                // getItems sorts and returns the live list. Removing through it and then returning
                // right away keeps the iterator from being used after the change.
                Iterator<GalleryMediaItem> iterator = this.album.getItems().iterator();
                while(iterator.hasNext()) {
                    GalleryMediaItem next = iterator.next();
                    // Matching is by uniqueId, and TextUtils.equals treats two null ids as equal.
                    // Only the first match in date order is removed.
                    if(TextUtils.equals(next.uniqueId, galleryMediaItem.uniqueId)) {
                        this.album.getItems().remove(next);
                        refreshList();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void showLoadError() {
        // A load error and an empty result are handled the same way: both remove every selected
        // item.
        removeSelectedItems();
    }

    @Override
    public final void showEmpty() {
        removeSelectedItems();
    }

    /**
     * Removes each selected item from the album by equals. GalleryMediaItem defines none, so this
     * matches the same instances. It then clears the selection and updates the title before the
     * list.
     */
    private void removeSelectedItems() {
        Iterator<GalleryMediaItem> iterator = selectedItems.iterator();
        while(iterator.hasNext()) {
            album.getItems().remove(iterator.next());
        }
        selectedItems.clear();
        updateTitle();
        refreshList();
    }

    private void updateTitle() {
        if(selectedItems.isEmpty()) {
            view.showTitle(title);
        } else {
            // For example, base title "Videos" with 3 selected items shows "Videos (3)".
            view.showTitle(this.title + " (" + selectedItems.size() + ")");
        }
    }

    /**
     * Hands the view a copy of the sorted items, so later album changes do not alter what the view
     * holds. An empty album closes the screen instead.
     */
    public void refreshList() {
        ArrayList<GalleryMediaItem> arrayList = new ArrayList<>();
        arrayList.addAll(album.getItems());
        if(!arrayList.isEmpty()) {
            ((DetailAlbumVideoInVaultMvpView)view).showVideos(arrayList);
        } else {
            view.closeScreen();
        }
    }

    /**
     * The caller flips item.selected first. This method only syncs selectedItems to that flag and
     * updates the view.
     */
    public final void toggleItemSelection(GalleryMediaItem item) {
        if(item == null) {
            return;
        }
        if(item.selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        // Having no selection leaves selection mode. Having every item selected, for example 5 of
        // 5, tells the view all are selected.
        if(selectedItems.isEmpty()) {
            view.hideSelectionMode();
        } else if(selectedItems.size() == this.album.getItems().size()) {
            view.showAllSelected();
        }
        updateTitle();
    }
}
