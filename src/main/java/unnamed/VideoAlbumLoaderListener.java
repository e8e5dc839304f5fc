/*
 * Turns the albums from a finished GetVideoInDeviceTask into a loaded or failed call on the
 * loader's albumResult.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.GetVideoInDeviceTask;

import java.util.Vector;

public final class VideoAlbumLoaderListener implements GetVideoInDeviceTask.GetVideoInDeviceListener {
    private VideoAlbumLoader loader;

    public VideoAlbumLoaderListener(VideoAlbumLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onVideosLoaded(Vector<GalleryAlbum> vector) {
        // A null or empty vector is a failure. albumResult must be set before the scan ends.
        if(vector != null && !vector.isEmpty()) {
            this.loader.albumResult.onAlbumMediaLoaded(vector);
        } else {
            this.loader.albumResult.onLoadFailed();
        }
    }
}
