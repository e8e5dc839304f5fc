/*
 * Routes the result of a device photo scan to the shared result sink: a null or empty album list
 * counts as a failed load. state.results must be set before the scan reports back.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.GetPhotoInDeviceTask.GetPhotoInDeviceListener;

import java.util.Vector;

public final class DeviceMediaListener implements GetPhotoInDeviceListener {

    private GalleryDeviceState state;

    public DeviceMediaListener(GalleryDeviceState state) {
        this.state = state;
    }

    @Override
    public void onPhotosLoaded(Vector<GalleryAlbum> mediaAlbumList) {
        if (mediaAlbumList == null || mediaAlbumList.isEmpty()) {
            state.results.onLoadFailed();
        } else {
            state.results.onAlbumMediaLoaded(mediaAlbumList);
        }

    }

}
