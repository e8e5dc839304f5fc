/*
 * Turns the vector from a finished GetMediaInDeviceTask into one of two calls on the loader's
 * listener: loaded or failed.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.GetMediaInDeviceTask;

import java.util.Vector;

final class AlbumMediaLoaderListener implements GetMediaInDeviceTask.ItfMediaInDeviceListener {
    private final AlbumMediaLoader loader;

    @Override
    public final void onMediaLoaded(Vector vector) {
        AlbumMediaLoader albumMediaLoader = loader;
        // A null vector and an empty vector both count as failure, so onAlbumMediaLoaded only ever
        // gets at least one entry.
        if (vector != null && !vector.isEmpty()) {
            albumMediaLoader.listener.onAlbumMediaLoaded(vector);
        } else {
            albumMediaLoader.listener.onLoadFailed();
        }
    }

    AlbumMediaLoaderListener(AlbumMediaLoader albumMediaLoader) {
        this.loader = albumMediaLoader;
    }
}
