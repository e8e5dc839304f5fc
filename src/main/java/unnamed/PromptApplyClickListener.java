/*
 * Click handler for the prompt's open-it button. It launches the installed package through
 * AppLockHelper with the application context, then stops the prompt service.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.service.EventInstalledAppService;

final class PromptApplyClickListener implements View.OnClickListener {
    private final EventInstalledAppService service;

    PromptApplyClickListener(EventInstalledAppService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        EventInstalledAppService service = this.service;
        AppLockHelper.launchApp(service.appContext, service.packageName);
        service.stopSelf();
    }
}
