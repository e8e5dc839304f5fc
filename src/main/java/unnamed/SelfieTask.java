package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Takes one intruder picture: opens the front camera (unless a camera is passed), runs its preview
 * on the SurfaceView, then takes a picture on the main thread. SelfiePictureCallback releases the
 * camera, hides the surface and hands the JPEG to SelfieSaver.
 */
public final class SelfieTask extends AsyncTask<Void, Void, Camera> {
    private final Context context;
    private Camera camera;
    private final SurfaceView surfaceView;
    private int frontCameraId;

    public SelfieTask(Context context, Camera camera, SurfaceView surfaceView) {
        this.context = context;
        this.camera = camera;
        this.surfaceView = surfaceView;
    }

    /**
     * Returns the camera with its preview running, or null when there is no front camera or it
     * cannot be used (e.g. another app holds it).
     */
    @Override
    protected Camera doInBackground(Void... voids) {
        try {
            if (camera == null) {
                Camera.CameraInfo info = findFrontCamera();
                if (info == null) {
                    Logger.log("SelfieTask: no front camera");
                    return null;
                }
                camera = Camera.open(frontCameraId);
                // The JPEG rotation is the camera's mounting angle, so the picture's EXIF
                // orientation lets SelfieSaver turn it upright.
                Camera.Parameters parameters = camera.getParameters();
                parameters.setRotation(info.orientation);
                camera.setParameters(parameters);
            }
            SurfaceHolder holder = surfaceView.getHolder();
            // The surface was only just made visible; it exists once the view has been laid out.
            for (int i = 0; i < 20 && (holder.getSurface() == null || !holder.getSurface().isValid()); i++) {
                Thread.sleep(50);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            return camera;
        } catch (Exception e) {
            Logger.log("SelfieTask: cannot start the preview", e);
            if (camera != null) {
                camera.release();
            }
            return null;
        }
    }

    @Override
    protected void onPostExecute(Camera camera) {
        if (camera == null) {
            surfaceView.setVisibility(View.INVISIBLE);
            return;
        }
        try {
            camera.takePicture(null, null, new SelfiePictureCallback(surfaceView, context));
        } catch (Exception e) {
            Logger.log("SelfieTask: takePicture failed", e);
            camera.release();
            surfaceView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds the first front-facing camera: its info, with its id in frontCameraId; null if none.
     */
    private Camera.CameraInfo findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = id;
                return info;
            }
        }
        return null;
    }
}
