/*
 * Presenter for the full-screen photo viewer: it narrows a clicked album to its photos, keeps the
 * current position in currentIndex, and tells the view what to show. When onPhotoRemoved or
 * onPhotoAdded reports an item, the view first gets its result callback, then the item is dropped
 * from the list and the photos are shown again, or the screen is finished once none remain.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.model.PhotosDetailResult;
import com.qualezo.applock.stronglock.view.gallery.image.view.PhotoDetailMvpView;

import java.util.Vector;

public final class PhotoDetailPresenter extends BasePresenter<PhotoDetailMvpView> implements PhotosDetailResult {

    public PhotosDetailState photoRepository;

    private Vector<GalleryMediaItem> photos;
    private boolean chromeHidden;

    public int currentIndex;

    @Override
    public final void onPhotoClicked(GalleryAlbum album, int index) {

        // The tapped item's path is read before filtering, because index refers to the unfiltered
        // album list.
        final String path = album.getItems().get(index).thumbnailPath;

        if (photos == null)
            photos = new Vector<>();

        // The list is reused across clicks and cleared so photos from an earlier album do not
        // remain.
        photos.clear();

        for (GalleryMediaItem item : album.getItems())
            if (item.isPhoto())
                photos.add(item);

        // map the clicked position of the album onto the filtered photo list
        for (GalleryMediaItem item : photos) {
            // Example: tapping album index 5 when items 0 and 3 are videos gives photo index 3; if
            // nothing matches, index keeps its album value.
            if (item.thumbnailPath.equals(path)) {
                index = photos.indexOf(item);
                break;
            }
        }

        currentIndex = index;

        view.showPhotos(photos, currentIndex);
    }

    private void removePhoto(GalleryMediaItem galleryMediaItem) {
        photos.remove(galleryMediaItem);

        if (photos.isEmpty()) {
            view.finishWithSuccess();
            return;
        }

        // Steps back one after a removal and stays at 0 at the start; e.g. three photos at index
        // 2, one removed, index becomes 1.
        if (currentIndex > 0) currentIndex--;

        view.showPhotos(photos, currentIndex);
    }

    @Override
    public final void onPhotoRemoved(GalleryMediaItem galleryMediaItem) {
        view.onPhotoDeleteResult(galleryMediaItem);
        removePhoto(galleryMediaItem);
    }

    @Override
    public final void onPhotoAdded(GalleryMediaItem galleryMediaItem) {
        view.onPhotoRemoveResult(galleryMediaItem);
        removePhoto(galleryMediaItem);
    }

    @Override
    public final void onRefresh() {
        view.showPhotosFocused(photos, currentIndex);
    }

    public final void toggleFilter() {
        // Flips the flag, which starts false, so alternate calls hide and show the chrome.
        chromeHidden = !chromeHidden;
        view.setChromeHidden(chromeHidden);
    }
}
