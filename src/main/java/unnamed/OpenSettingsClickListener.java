/*
 * Click handler for the prompt's settings link. It closes the app's activities by local broadcast,
 * opens BootActivity asking for the navigation screen, and then stops the prompt service.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.EventInstalledAppService;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
    private final EventInstalledAppService service;

    OpenSettingsClickListener(EventInstalledAppService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        EventInstalledAppService service = this.service;
        // The kill broadcast is sent before the start, so open activities are told to close before
        // BootActivity opens.
        LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent("com.privatelock.app.locker.KILL_ALL_ACTIVITY"));
        try {
            Intent dialogIntent = new Intent(service, BootActivity.class);
            dialogIntent.setFlags(268468224);
            dialogIntent.putExtra("action", "OPEN_NAVIGATION_SCREEN");
            service.appContext.startActivity(dialogIntent);
        } catch (Exception e) {
            // If the start fails, a retry toast is shown; the service is still stopped below.
            AppUtils.showToast((CharSequence) service.getString(R.string.stronglock_please_try_again));
        }
        service.stopSelf();
    }
}
