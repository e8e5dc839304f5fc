/*
 * Click handler for the prompt's Yes button. It adds the installed package to the locked app set
 * in the shared settings, then stops the prompt service.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.service.EventInstalledAppService;

final class PromptConfirmClickListener implements View.OnClickListener {
    private final EventInstalledAppService service;

    PromptConfirmClickListener(EventInstalledAppService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        EventInstalledAppService service = this.service;
        AppSettings.getInstance().prefs.addLockedApp(service.packageName);
        service.stopSelf();
    }
}
