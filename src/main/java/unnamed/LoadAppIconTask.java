/*
 * Background task that loads the locked app's icon by package name, passed as the first execute
 * argument, and sets it on the unlock view on the main thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.stronglock.looks.myview.UnlockView;

public final class LoadAppIconTask extends AsyncTask {
    private ShowLockingService service;
    private UnlockView view;

    public LoadAppIconTask(ShowLockingService service, UnlockView view) {
        this.service = service;
        this.view = view;
    }

    protected final Object doInBackground(Object[] params) {
        return service.getAppIcon((String) params[0]);
    }

    protected final void onPostExecute(Object drawable) {
        try {
            // Errors while setting the icon are swallowed, so a failed load leaves the view as it
            // was.
            view.setIconAppLocked((Drawable) drawable);
        } catch (Exception e) {
        }
    }
}
