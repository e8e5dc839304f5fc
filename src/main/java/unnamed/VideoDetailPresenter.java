/*
 * A presenter for the full-screen video viewer. showVideoAt fills selectedItems with the album's
 * video items only and converts the album position into a position in that list. removeVideo and
 * addVideo update the view and drop the item. The viewer then shows progress when nothing is left,
 * or steps back one place. selectedIndex is shared by these paths and sent to the view after each
 * change.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.video.model.VideoDetailResult;
import com.qualezo.applock.stronglock.view.gallery.video.view.DetailVideoMvpView;

import java.util.Vector;

public final class VideoDetailPresenter extends BasePresenter<DetailVideoMvpView> implements VideoDetailResult {

    public MediaActionManager mediaActions;
    public Vector<GalleryMediaItem> selectedItems;
    public int selectedIndex;
    private boolean selectionMode;

    @Override
    public final void showVideoAt(GalleryAlbum album, int position) {
        // The path is taken before filtering because position counts over the whole album,
        // including non-video items.
        String imagePath = album.getItems().get(position).thumbnailPath;

        if (selectedItems == null)
            selectedItems = new Vector<>();
        selectedItems.clear();

        for (GalleryMediaItem videoItem : album.getItems()) {
            if (videoItem.isVideo())
                selectedItems.add(videoItem);
        }

        // Map the album position to the position inside the filtered video list
        for (GalleryMediaItem videoItem : selectedItems) {
            // Matching is by thumbnail path, and the first match wins. For example, with items
            // [photo, video A, video B] and position 2, B's path gives index 1. If nothing
            // matches, the album position is used unchanged.
            if (videoItem.thumbnailPath.equals(imagePath)) {
                position = selectedItems.indexOf(videoItem);
                break;
            }
        }

        selectedIndex = position;
        view.showVideos(selectedItems, selectedIndex);
    }

    @Override
    public final void removeVideo(GalleryMediaItem video) {
        view.removeVideo(video);
        removeItem(video);
    }

    @Override
    public final void addVideo(GalleryMediaItem video) {
        view.addVideo(video);
        removeItem(video);
    }

    private void removeItem(GalleryMediaItem video) {
        selectedItems.remove(video);
        // When the last item is removed, the viewer shows progress instead of trying to display an
        // empty list.
        if (selectedItems.isEmpty()) {
            view.showProgress();
        } else{
            selectPrevious();
        }
    }

    public final void selectPrevious() {
        // The index stops at 0. For example, index 3 becomes 2 after a removal, and index 0 stays
        // 0.
        if (selectedIndex > 0)
            selectedIndex--;
        view.showVideos(selectedItems, selectedIndex);
    }

    public final void toggleSelectionMode() {
        // Each call flips the mode and tells the view the new state, so two calls restore the
        // starting mode.
        selectionMode = !selectionMode;
        view.setSelectionEnabled(selectionMode);
    }
}
