package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.SurfaceView;
import android.view.View;

/**
 * After a capture, hides the preview, releases the camera and saves the JPEG off the UI thread.
 */
public final class SelfiePictureCallback implements Camera.PictureCallback {
    private SurfaceView preview;
    final Context context;

    public SelfiePictureCallback(SurfaceView preview, Context context) {
        this.preview = preview;
        this.context = context;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        if (preview != null) {
            preview.setVisibility(View.INVISIBLE);
        }
        // The Camera object cannot be used after release, so no further shots can be taken with
        // it.
        camera.release();

        // Saving runs on AsyncTask's serial executor, not on the UI thread.
        AsyncTask.execute(new SelfieSaver(this, bytes));
    }
}
