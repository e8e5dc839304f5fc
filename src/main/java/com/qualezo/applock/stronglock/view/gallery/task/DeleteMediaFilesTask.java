package com.qualezo.applock.stronglock.view.gallery.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.GalleryMediaItem;
import unnamed.Logger;

/**
 * Deletes the given files (vault media or intruder photos, each at media.uniqueId) off the UI
 * thread. A loading indicator stays up until the task ends; the listener then hears about it.
 */
public final class DeleteMediaFilesTask extends AsyncTask<ArrayList<GalleryMediaItem>, Void, Void> {
    private Context context;
    private DeleteFilesListenter listener;

    public DeleteMediaFilesTask(Context context, DeleteFilesListenter listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        AppUtils.showLoading(this.context);
    }

    @Override
    protected final Void doInBackground(ArrayList<GalleryMediaItem>... arraylists) {
        if (arraylists == null || arraylists[0] == null) {
            return null;
        }
        for (GalleryMediaItem item : arraylists[0]) {
            if (isCancelled()) {
                break;
            }
            File file = new File(item.uniqueId);
            boolean deleted = file.delete();
            Logger.log("delete: " + item.uniqueId + " result: " + deleted);
            if (deleted) {
                // Lets the media store drop the entry, for files outside the hidden vault.
                AppUtils.scanMediaFile(file);
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        AppUtils.hideLoading();
        if (this.listener != null) {
            this.listener.onFilesDeleted();
        }
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        AppUtils.hideLoading();
    }

    public interface DeleteFilesListenter {
        void onFilesDeleted();
    }
}
