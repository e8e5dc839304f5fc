package com.qualezo.applock.stronglock.view.gallery.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

import unnamed.GalleryAlbum;

/**
 * Loads photo albums off the main thread: "GET_GALLERY_PHOTO" for the device's photos,
 * "GET_PRIVATE_PHOTO" for the photos in the vault. The listener is called on the main thread.
 */
public final class GetPhotoInDeviceTask extends AsyncTask<Void, Void, Vector<GalleryAlbum>> {
    private String type;
    private Context context;
    public GetPhotoInDeviceListener listener;

    public GetPhotoInDeviceTask(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    @Override
    protected final Vector<GalleryAlbum> doInBackground(Void... voids) {
        return GetMediaInDeviceTask.loadAlbums(type, context);
    }

    @Override
    protected final void onPostExecute(Vector<GalleryAlbum> albums) {
        super.onPostExecute(albums);
        if (listener != null) {
            listener.onPhotosLoaded(albums);
        }
    }

    public interface GetPhotoInDeviceListener {
        void onPhotosLoaded(Vector<GalleryAlbum> albums);
    }
}
