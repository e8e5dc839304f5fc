/*
 * Loads device photo albums, video albums or both on a worker thread and reports them to the
 * presenter's dataSource listener. On the main thread it then refreshes the activity's album list.
 * Depending on what loaded, it either shows the albums or clears the list and posts the empty
 * view. The task result is always null, so onPostExecute works only from activity.loadedAlbums.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;
import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;

import java.util.Vector;

public final class GalleryLoadTask extends AsyncTask {
    private GalleryMediaPresenter presenter;
    private GallAllActivity activity;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Execute the task with String arguments; the first one picks what to load. A non-String
        // array here throws ClassCastException.
        String[] strings = (String[]) params;
        GalleryMediaPresenter presenter = this.presenter;
        String type = strings[0];
        GalleryMediaState model = presenter.dataSource;
        Context context = model.context;
        // The listener is called on the worker thread, before onPostExecute runs.
        GetAlbumMediaResults listener = model.presenter;
        Vector<GalleryAlbum> albums;
        // Any value other than these three keys leaves albums null, which ends in onLoadFailed.
        if ("GET_GALLERY_PHOTO".equals(type)) {
            albums = AppUtils.getPhotoAlbums(context);
        } else if ("GET_GALLERY_VIDEO".equals(type)) {
            albums = AppUtils.getVideoAlbums(context, null);
        } else if ("GET_GALLERY_PHOTO_AND_VIDEO".equals(type)) {
            // The photo albums are passed as the second argument to getVideoAlbums, so the
            // combined result comes from one call.
            albums = AppUtils.getVideoAlbums(context, AppUtils.getPhotoAlbums(context));
        } else {
            albums = null;
        }
        // A null or empty result is reported as a failure, not as an empty success.
        if (albums != null && !albums.isEmpty()) {
            listener.onAlbumMediaLoaded(albums);
        } else {
            listener.onLoadFailed();
        }
        return null;
    }

    public GalleryLoadTask(GalleryMediaPresenter presenter, GallAllActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // If the activity is already destroyed, nothing is done, not even hiding the loading
        // indicator.
        if(!this.activity.isDestroyed()) {
            AppUtils.hideLoading();
            GallAllActivity gallAllActivity = this.activity;
            boolean z = false;
            if (gallAllActivity.loadedAlbums != null && gallAllActivity.loadedAlbums.size() > 0) {
                z = true;
            }
            if(z) {
                // The list is cleared before adding, so the contents are replaced rather than
                // appended.
                gallAllActivity.albums.clear();
                gallAllActivity.albums.addAll(gallAllActivity.loadedAlbums);
                gallAllActivity.adapter.notifyDataSetChanged();
                return;
            }
            gallAllActivity.albums.clear();
            gallAllActivity.adapter.notifyDataSetChanged();
            // Posting to a main-thread Handler runs the empty-view setup after the current
            // message, once the adapter change has been handled.
            new Handler().post(new GallEmptyViewRunnable(gallAllActivity));
        }
    }
}
