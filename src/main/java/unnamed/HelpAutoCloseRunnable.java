/*
 * Makes the usage access help overlay close either on a tap of its root or after displaySeconds
 * seconds, whichever comes first.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.HelpOnUsageAccessService;

public final class HelpAutoCloseRunnable implements Runnable {
    private final HelpOnUsageAccessService service;

    public final void run() {
        HelpOnUsageAccessService service = this.service;
        try {
            if (service.usageView != null) {
                service.usageView.findViewById(R.id.stronglock_view_root).setOnClickListener(new CloseOnClickListener(service));
                // displaySeconds is turned into milliseconds, so 5 seconds gives a 5000 ms delay.
                service.usageView.postDelayed(() -> service.stopSelf(), (long) (service.displaySeconds * 1000));
            }
        } catch (Exception e) {
            // Any failure while wiring the view stops the service instead of leaving the overlay
            // up.
            service.stopSelf();
        }
    }

    public HelpAutoCloseRunnable(HelpOnUsageAccessService service) {
        this.service = service;
    }
}
