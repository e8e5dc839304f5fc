/*
 * Receives locking results, reads errorCode and errorMessage from the intent, and picks an action
 * by code. A null intent is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualezo.applock.stronglock.service.ShowLockingService;

public final class LockingErrorReceiver extends BroadcastReceiver {
    private ShowLockingService service;

    public LockingErrorReceiver(ShowLockingService service) {
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int errorCode = intent.getIntExtra("errorCode", 0);
            String errorMessage = intent.getStringExtra("errorMessage");
            // Code 133 stops locking, whatever the message.
            if (errorCode == 133) {
                ShowLockingService.stopLocking(service);
            } else if (442 == errorCode && "success".equals(errorMessage)) {
                if (service.hideAppGuideButton != null) {
                    ShowLockingService.performUnlock(this.service);
                }
            } else if (service.unlockView != null) {
                service.unlockView.refreshLayoutDelayed();
                service.unlockView.onAuthError(errorCode);
            }
        }
    }
}
