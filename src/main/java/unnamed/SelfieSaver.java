package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a captured JPEG into the intruder selfie directory, rotating it according to the EXIF
 * orientation, then passes the file to AppUtils.scanMediaFile.
 */
final class SelfieSaver implements Runnable {
    private SelfiePictureCallback owner;
    private byte[] data;

    SelfieSaver(final SelfiePictureCallback owner, final byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        byte[] data = this.data;
        ThemeLog.log("SelfieHelper savePicture");
        File pictureFileDir = new File(AppUtils.getStoragePath("/dont_remove/.intruder/Intruder selfie"));
        // Stops without saving if the directory is missing and cannot be created.
        if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
            Log.d("HomeActivity", "Can't create directory to save image.");
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        // Names are unique only to the second, so two shots within the same second share a name
        // and the later one replaces the earlier file.
        String filename = "Picture_" + date + ".jpg";
        String mPath = pictureFileDir.getPath() + File.separator + filename;

        File pictureFile = new File(mPath);
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            ExifInterface exif = new ExifInterface(new java.io.ByteArrayInputStream(data));
            Log.d("EXIF value", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
            // Orientation values 6, 8 and 3 rotate by 90, 270 and 180 degrees, and "0" also
            // rotates by 90. A missing tag makes getAttribute return null, and the save then ends
            // in the catch block.
            if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                bitmap = AppUtils.rotateBitmap(bitmap, 90);
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                bitmap = AppUtils.rotateBitmap(bitmap, 270);
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                bitmap = AppUtils.rotateBitmap(bitmap, 180);
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                bitmap = AppUtils.rotateBitmap(bitmap, 90);
            }

            // JPEG at quality 100.
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Log.d("Info", "" + result);

            AppUtils.scanMediaFile(pictureFile);
            ThemeLog.log("SelfieHelper savePicture saved");
        } catch (Exception e) {
            // Failures are only logged. A file that was already created stays on disk.
            ThemeLog.log("SelfieHelper savePicture failed", e.getMessage());
        }
    }
}
