package com.qualezo.applock.stronglock.view.gallery.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.qualezo.applock.stronglock.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.GalleryMediaItem;
import unnamed.Logger;

/**
 * Moves the picked media files into the vault folder. A file keeps its name and lands under the
 * vault in a copy of its original folder path, e.g. /storage/emulated/0/DCIM/Camera/a.jpg becomes
 * [vault]/storage/emulated/0/DCIM/Camera/a.jpg. The vault loaders read that path back into the
 * item's displayName, which UnlockMediaFileFromVaultTask uses as the destination when moving out.
 */
public final class MoveMediaFilesToVaultTask extends AsyncTask<ArrayList<GalleryMediaItem>, GalleryMediaItem, Boolean> {
    private Context context;
    private ProgressDialog progressDialog;
    public MoveMediaFilesListener listener;

    public MoveMediaFilesToVaultTask(Context context) {
        this.context = context;
    }

    /**
     * The vault folder, in the same place InstalledAppsPresenter.createVaultFolder makes it.
     */
    public static File getVaultFolder() {
        if (AppUtils.useAlternateVaultPath()) {
            return new File(AppUtils.resolvePath("/ZG9udF9yZW1vdmU=/.vault/"));
        }
        return new File(AppUtils.resolvePath("/dont_remove/.vault/"));
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(this.context.getString(R.string.stronglock_msg_start_move_media));
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * True only when every file was moved. A file that fails stays where it was.
     */
    @Override
    protected final Boolean doInBackground(ArrayList<GalleryMediaItem>... arraylists) {
        if (arraylists == null || arraylists[0] == null || arraylists[0].isEmpty()) {
            return false;
        }
        File vault = getVaultFolder();
        boolean allMoved = true;
        for (GalleryMediaItem item : arraylists[0]) {
            if (isCancelled()) {
                return false;
            }
            File source = new File(item.uniqueId);
            File folder = new File(vault, source.getParentFile().getAbsolutePath());
            folder.mkdirs();
            File target = new File(folder, source.getName());
            // A name already in the vault folder gets a counter, so no vault file is overwritten.
            for (int i = 1; target.exists(); i++) {
                target = new File(folder, numberedName(source.getName(), i));
            }
            boolean moved = source.renameTo(target) || copyAndDelete(source, target);
            Logger.log("move to vault: " + source + " -> " + target + " result: " + moved);
            if (moved) {
                // The old path is scanned so the media store drops the file from the gallery.
                AppUtils.scanMediaFile(source);
                publishProgress(item);
            } else {
                allMoved = false;
            }
        }
        return allMoved;
    }

    @Override
    protected final void onProgressUpdate(GalleryMediaItem... items) {
        super.onProgressUpdate(items);
        this.progressDialog.setMessage(this.context.getString(R.string.stronglock_msg_move_item_success) + " " + new File(items[0].uniqueId).getName());
    }

    @Override
    protected final void onPostExecute(Boolean moved) {
        super.onPostExecute(moved);
        this.progressDialog.dismiss();
        if (this.listener != null) {
            this.listener.onMoveFinished(moved);
        }
    }

    /**
     * "a.jpg" with 2 gives "a_2.jpg"; a name without an extension just gets the suffix.
     */
    private static String numberedName(String name, int number) {
        int dot = name.lastIndexOf('.');
        if (dot <= 0) {
            return name + "_" + number;
        }
        return name.substring(0, dot) + "_" + number + name.substring(dot);
    }

    /**
     * Fallback for renameTo, which fails across storage volumes. The source is deleted only after
     * the whole copy is written; a failed copy is removed again.
     */
    private static boolean copyAndDelete(File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            Logger.log("copy to vault failed: " + e.getMessage());
            target.delete();
            return false;
        }
        if (!source.delete()) {
            // The source could not be removed, so the copy is dropped to avoid a duplicate.
            target.delete();
            return false;
        }
        return true;
    }

    public interface MoveMediaFilesListener {
        void onMoveFinished(boolean success);
    }
}
