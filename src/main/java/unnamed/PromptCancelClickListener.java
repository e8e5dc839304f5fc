/*
 * Click handler for the prompt's No button; it stops the prompt service without adding the app to
 * the locked set.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.service.EventInstalledAppService;

final class PromptCancelClickListener implements View.OnClickListener {
    private final EventInstalledAppService service;

    PromptCancelClickListener(EventInstalledAppService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        this.service.stopSelf();
    }
}
