/*
 * Click listener that stops the help service; HelpAutoCloseRunnable attaches it to the overlay
 * root, so any tap there closes the help.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.service.HelpOnUsageAccessService;

final class CloseOnClickListener implements View.OnClickListener {
    private final HelpOnUsageAccessService service;

    CloseOnClickListener(HelpOnUsageAccessService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        this.service.stopSelf();
    }
}
