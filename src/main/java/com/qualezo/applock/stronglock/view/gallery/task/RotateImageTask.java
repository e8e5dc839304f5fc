/*
 * Rotates one gallery image on a background thread by the angle given to the constructor. It first
 * rewrites the image's EXIF Orientation tag. When reading or saving EXIF throws an IOException, it
 * instead rotates the decoded pixels with a Matrix and writes them back over the original path.
 * onPreExecute shows a loading indicator, and onPostExecute hides it, asks the media scanner to
 * refresh the file and calls the optional listener. Only the first item passed to execute is used.
 */
package com.qualezo.applock.stronglock.view.gallery.task;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.GalleryMediaItem;

public final class RotateImageTask extends AsyncTask<GalleryMediaItem, GalleryMediaItem, String> {
    private ContentResolver cr;
    private Context context;
    private float degrees;
    public RotateImageListener listener;

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        AppUtils.showLoading(this.context);
    }

    @Override
    protected final String doInBackground(GalleryMediaItem... args) {
        // uniqueId serves as the file path, and both branches return this same path, so the scan
        // in onPostExecute always targets the original file name.
        GalleryMediaItem media = args[0];
        String savedURL = media.uniqueId;
        boolean exif = rotateExifOrientation(media);
        Logger.log("rotateImage: " + exif, new Object[0]);
        // fall back to rotating the pixels when the EXIF orientation can't be written
        if (!exif) {
            savedURL = rotateBitmapFile(media);
        }
        return savedURL;
    }

    @Override
    protected final void onProgressUpdate(GalleryMediaItem... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected final void onPostExecute(String savedURL) {
        super.onPostExecute(savedURL);
        AppUtils.hideLoading();
        File f = new File(savedURL);
        // On API 19 and later a scan request for this single file is sent; older versions get a
        // MEDIA_MOUNTED broadcast for the whole external storage root instead.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(f));
            this.context.sendBroadcast(mediaScanIntent);
        } else {
            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        if (this.listener != null) {
            this.listener.onRotateFinished();
        }
    }

    public RotateImageTask(Context context, float degrees) {
        this.context = context;
        this.degrees = degrees;
    }

    /**
     * Maps an EXIF orientation code to clockwise degrees: "3" gives 180, "6" gives 90 and "8"
     * gives 270. Any other code gives 0, as does a null tag or a non-numeric string, because
     * parseInt throws.
     */
    private static int parseExifOrientation(String orientation) {
        int degree = 0;
        try {
            switch (Integer.parseInt(orientation)) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                default:
                    return degree;
            }
        } catch (Exception e) {
            return degree;
        }
    }

    /**
     * Inverse of parseExifOrientation after normalising into 0 to 359. For example, -90 % 360 is
     * -90, plus 360 is 270, which maps to code 8. Angles that are not a multiple of 90, such as
     * 45, fall back to code 1.
     */
    private static int degreesToExifOrientation(int degrees) {
        int rotation = 1;
        try {
            degrees = degrees % 360;
            if (degrees < 0) {
                degrees += 360;
            }
            switch (degrees) {
                case 90:
                    return 6;
                case 180:
                    return 3;
                case 270:
                    return 8;
                default:
                    return rotation;
            }
        } catch (Exception e) {
            return 1;
        }
    }

    private boolean rotateExifOrientation(GalleryMediaItem media) {
        String file_name = media.uniqueId;
        Logger.log("rotateImage: " + file_name, new Object[0]);
        try {
            int newDegrees;
            ExifInterface ei = new ExifInterface(file_name);
            String curDegreeStr = ei.getAttribute("Orientation");
            // The float angle is added first and then cast to int, dropping any fraction. For
            // example, stored code "6" (90) plus a 90-degree request gives 180, written back as
            // code 3; 270 plus 90 gives 360 % 360 = 0.
            int newDegrees2 = ((int) (((float) parseExifOrientation(curDegreeStr)) + this.degrees)) % 360;
            // A sum of 0 or less gets 360 added, so media.duration holds 1 to 360, while the tag
            // below is computed from the unadjusted value: 0 maps to code 1, and -90 is normalised
            // to 270, giving code 8.
            if (newDegrees2 > 0) {
                newDegrees = newDegrees2;
            } else {
                newDegrees = newDegrees2 + 360;
            }
            // The computed angle is stored on the item and published as progress before the tag is
            // saved; onProgressUpdate here only calls the superclass.
            media.duration = newDegrees;
            publishProgress(new GalleryMediaItem[]{media});
            Logger.log("curDegreeStr: newDegrees: " + curDegreeStr + "|" + newDegrees2 + "|" + media.duration, new Object[0]);
            ei.setAttribute("Orientation", "" + degreesToExifOrientation(newDegrees2));
            ei.saveAttributes();
            Logger.log("Orientation: udate: " + ei.getAttribute("Orientation"), new Object[0]);
            return true;
        } catch (IOException ex) {
            // Only an IOException leads to the pixel fallback; other exceptions are not caught
            // here.
            Logger.log("rotateImage: ERROR: " + ex.getMessage(), new Object[0]);
            Logger.report(ex);
            return false;
        }
    }

    private String rotateBitmapFile(GalleryMediaItem media) {
        String newFileName = media.uniqueId;
        Logger.log("rotateImage2: " + newFileName, new Object[0]);
        if (this.cr == null) {
            this.cr = this.context.getContentResolver();
        }
        Matrix matrix = new Matrix();
        Logger.log("rotate: " + this.degrees, new Object[0]);
        matrix.postRotate(this.degrees);
        BitmapFactory.Options option = new BitmapFactory.Options();
        // The whole image is decoded at full size, so memory is needed for both this bitmap and
        // the rotated copy; if decoding returns null, the file is left as it was.
        option.inJustDecodeBounds = false;
        Bitmap originalBitmap = BitmapFactory.decodeFile(newFileName, option);
        if (originalBitmap == null) {
            return newFileName;
        }
        Bitmap savedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        String savedURL = newFileName + ".png";
        Logger.log("rotate savedURL 2: " + savedURL, new Object[0]);
        FileOutputStream savedOutputStream = null;
        boolean isSaved = false;
        try {
            savedOutputStream = new FileOutputStream(savedURL);
            isSaved = savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, savedOutputStream);
        } catch (Exception e1) {
            Logger.log("rotate image fail: " + e1.getMessage(), e1);
        } finally {
            if (savedOutputStream != null) {
                try {
                    savedOutputStream.close();
                } catch (Exception e2) {
                }
            }
        }
        // replace the original file with the rotated copy
        if (isSaved) {
            // The rotated copy was written as PNG beside the original under a .png suffix. Only
            // after compress reports success is the original deleted and the copy renamed onto its
            // name, so the path stays the same but now holds PNG data.
            new File(newFileName).delete();
            new File(savedURL).renameTo(new File(newFileName));
        }
        return newFileName;
    }

    public interface RotateImageListener {
        void onRotateFinished();
    }
}
