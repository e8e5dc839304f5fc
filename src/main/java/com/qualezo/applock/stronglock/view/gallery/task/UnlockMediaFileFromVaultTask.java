/*
 * Moves a batch of media out of the vault on a background thread, taking each item's current path
 * from uniqueId, the target folder from displayName and the file name from thumbnailPath. For each
 * item it tries, in order, a plain rename, a stream copy followed by deletion, AppUtils.copyFile
 * on API 20 and later, and finally a stream copy into the public Downloads folder, stopping at the
 * first that succeeds. Each success is published so the progress dialog opened in onPreExecute can
 * show the item's name. onPostExecute dismisses the dialog and calls the optional listener.
 */
package com.qualezo.applock.stronglock.view.gallery.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.qualezo.applock.stronglock.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.GalleryMediaItem;

public final class UnlockMediaFileFromVaultTask extends AsyncTask<ArrayList<GalleryMediaItem>, GalleryMediaItem, Boolean> {
    private Context context;
    private ProgressDialog progressDialog;
    public UnlockMediaFilesFromVaultListenter listener;

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(this.context.getString(R.string.stronglock_msg_start_move_media));
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    @Override
    protected final Boolean doInBackground(ArrayList<GalleryMediaItem>... arraylists) {
        // A missing list ends the task with false. Otherwise the task returns true even when some
        // items failed, since per-item results are only logged and published.
        if (arraylists == null || arraylists[0] == null) {
            return false;
        }
        ArrayList<GalleryMediaItem> moveInfoArrayList = arraylists[0];
        Logger.log("move: size:  | " + moveInfoArrayList.size(), new Object[0]);
        for (GalleryMediaItem moveInfo : moveInfoArrayList) {
            String new_path = moveInfo.displayName;
            // Items without a target folder are skipped entirely and never reported as moved.
            if (new_path != null) {
                new File(new_path).mkdirs();
                Logger.log("Media profile:\nUri: " + moveInfo.uniqueId + "\nName: " + moveInfo.thumbnailPath);
                String old_path = moveInfo.uniqueId;
                String renamePos = "";
                // For sources under that marker directory, a suffix built from the grandparent
                // folder's name is appended, but only for the rename attempt; the copy fallbacks
                // write the plain thumbnailPath name.
                if (old_path.contains("/ZG9udF9yZW1vdmU=/")) {
                    renamePos = AppUtils.getNameSuffix(new File(old_path).getParentFile().getParentFile().getName(), moveInfo.mediaType, moveInfo.thumbnailPath, true);
                }
                String remake_path = new_path + "/" + moveInfo.thumbnailPath + renamePos;
                boolean result = false;
                Logger.log("outputPath: " + remake_path);
                // File.renameTo fails across storage volumes, which is why copy-based fallbacks
                // follow. On success both the old and new paths are scanned, so the gallery drops
                // the old entry and indexes the new one.
                if (new File(old_path).renameTo(new File(remake_path))) {
                    result = true;
                    Logger.log("2 test: File is moved successful!", new Object[0]);
                    scanMediaFile(new File(old_path));
                    scanMediaFile(new File(remake_path));
                } else {
                    Logger.log("2 test: File is failed to move", new Object[0]);
                }
                if (!result) {
                    result = copyMediaFile(moveInfo, new_path);
                }
                if (!result) {
                    result = moveFileWithProvider(moveInfo, new_path);
                }
                //change target path to new folder download
                if (!result) {
                    // The target folder is replaced here, so the log line below prints the
                    // Downloads path rather than the item's original folder.
                    new_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    result = copyMediaFile(moveInfo, new_path);
                }
                Logger.log("move:  | " + moveInfo.thumbnailPath + "|old_path:" + new_path + " result: " + result, new Object[0]);
                if (result) {
                    publishProgress(new GalleryMediaItem[]{moveInfo});
                }
            }
        }
        return true;
    }

    public UnlockMediaFileFromVaultTask(Context context) {
        this.context = context;
        AppSettings.init();
    }

    @Override
    protected final void onProgressUpdate(GalleryMediaItem... items) {
        super.onProgressUpdate(items);
        // Runs on the UI thread for each published item, replacing the dialog text with the
        // success message followed by the file name.
        this.progressDialog.setMessage(this.context.getString(R.string.stronglock_msg_move_item_success) + " " + items[0].thumbnailPath);
    }

    @Override
    protected final void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        this.progressDialog.dismiss();
        if (this.listener != null) {
            this.listener.onUnlockFinished();
        }
    }

    private boolean moveFileWithProvider(GalleryMediaItem item, String new_path) {
        boolean result = false;
        // Returns false without trying on API 19 and below, so this fallback only runs on API 20
        // and later. Any exception also counts as failure, and the source is deleted only after
        // copyFile reports success.
        if (Build.VERSION.SDK_INT <= 19) {
            return false;
        }
        try {
            File file_old = new File(item.uniqueId);
            String outputName = new_path + "/" + item.thumbnailPath;
            result = AppUtils.copyFile(this.context, file_old, new_path, item.thumbnailPath);
            if (result) {
                file_old.delete();
                scanMediaFile(file_old);
                scanMediaFile(new File(outputName));
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean copyMediaFile(GalleryMediaItem item, String new_path) {
        // Creates the target folder if needed and copies in 1 KB chunks until read returns -1. The
        // source is deleted and both paths scanned only after the copy completes; any exception
        // leaves the source in place and returns false.
        new File(new_path).mkdirs();
        String path = item.uniqueId;
        String outputName = new_path + "/" + item.thumbnailPath;
        Logger.log("outPut path: " + outputName, new Object[0]);

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(outputName);
            byte[] buf = new byte[1024];
            while (true) {
                int len = in.read(buf);
                if (len == -1) {
                    break;
                }
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
            new File(path).delete();
            scanMediaFile(new File(path));
            scanMediaFile(new File(outputName));
            return true;
        } catch (FileNotFoundException e) {
            Log.e("UnlockPhotosTask", " FileNotFoundException: " + e.getMessage());
            return false;
        } catch (Exception e2) {
            Log.e("UnlockPhotosTask", "Exeption: " + e2.getMessage());
            return false;
        } finally {
            // The streams are closed again here so they are released when an exception interrupts
            // the copy; close errors are ignored.
            try { if (in != null) in.close(); } catch (Exception ignored) { }
            try { if (out != null) out.close(); } catch (Exception ignored) { }
        }
    }

    private void scanMediaFile(File file) {
        // API 19 and later scan just this file and return; older versions broadcast MEDIA_MOUNTED
        // for the whole external storage root.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(file));
            this.context.sendBroadcast(mediaScanIntent);
            return;
        }
        this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }

    public interface UnlockMediaFilesFromVaultListenter {
        void onUnlockFinished();
    }
}
