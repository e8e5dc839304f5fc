package com.qualezo.applock.stronglock.view.gallery.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

import unnamed.GalleryAlbum;

/**
 * Loads video albums off the main thread: "GET_GALLERY_VIDEO" for the device's videos,
 * "GET_PRIVATE_VIDEO" for the videos in the vault. The listener is called on the main thread.
 */
public final class GetVideoInDeviceTask extends AsyncTask<Void, Void, Vector<GalleryAlbum>> {
    private String type;
    private Context context;
    public GetVideoInDeviceListener listener;

    public GetVideoInDeviceTask(String type, Context context) {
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
            listener.onVideosLoaded(albums);
        }
    }

    public interface GetVideoInDeviceListener {
        void onVideosLoaded(Vector<GalleryAlbum> albums);
    }
}
