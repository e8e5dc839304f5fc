/*
 * Listens for two actions on behalf of DetermineAppServices. A successful password reset stops the
 * locking service at once, and a popup request starts it. Every action is logged first, and any
 * other action changes nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualezo.applock.stronglock.service.DetermineAppServices;

public final class ResetPassReceiver extends BroadcastReceiver {
    private DetermineAppServices service;

    public ResetPassReceiver(DetermineAppServices services) {
        this.service = services;
    }

    public final void onReceive(Context context, Intent intent) {
        Logger.log("DetermineAppServices onReceive %s", intent.getAction());
        if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS")) {
            DetermineAppServices.stopLockingServiceNow(this.service);
        } else if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP")) {
            DetermineAppServices.startShowLockingService(this.service);
        }
    }
}
