package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;

import com.qualezo.stronglock.looks.myview.UnlockView;

/**
 * Starts a selfie capture when the unlock view asks. At most one capture runs per 2 seconds across
 * all instances, because the last time is kept in AppUtils.lastSelfieTime.
 */
public final class SelfieCaptureRequest implements UnlockView.OnSelfieCaptureRequest {
    private Context context;

    /**
     * With this constructor the context stays null and is passed to SelfieTask as null.
     */
    public SelfieCaptureRequest() {
    }

    public SelfieCaptureRequest(final Context context) {
        this.context = context;
    }

    @Override
    public void requestCapture(Camera preview, SurfaceView selfieSurface) {
        Context context = this.context;
        long time = System.currentTimeMillis();
        // Example: after a capture at 0 ms, a request at 1500 ms is dropped and one at 2001 ms is
        // accepted. Wall-clock time is used, so changing the device clock changes the spacing.
        if (time - AppUtils.lastSelfieTime > 2000) {
            AppUtils.lastSelfieTime = time;
            if (selfieSurface != null) {
                // The surface is made visible before the task starts, and SelfiePictureCallback
                // hides it again after the capture.
                selfieSurface.setVisibility(View.VISIBLE);
            }
            new SelfieTask(context, preview, selfieSurface).execute();
        }
    }
}
