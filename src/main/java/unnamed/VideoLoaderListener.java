/*
 * Turns the albums from a finished GetVideoInDeviceTask into a loaded or failed call on the
 * holder's albumResult.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.GetVideoInDeviceTask;

import java.util.Vector;

public final class VideoLoaderListener implements GetVideoInDeviceTask.GetVideoInDeviceListener {
    private VideoLoaderHolder holder;

    public VideoLoaderListener(VideoLoaderHolder videoLoaderHolder) {
        this.holder = videoLoaderHolder;
    }

    @Override
    public final void onVideosLoaded(Vector<GalleryAlbum> vector) {
        // A null or empty vector counts as failure. albumResult must be assigned before the scan
        // finishes.
        if(vector != null && !vector.isEmpty()) {
            this.holder.albumResult.onAlbumMediaLoaded(vector);
        } else {
            this.holder.albumResult.onLoadFailed();
        }
    }
}
