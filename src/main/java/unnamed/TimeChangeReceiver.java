/*
 * When the clock time or time zone changes, this receiver calls scheduleRestartNow on the service
 * and then stops it; both actions get the same handling.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualezo.applock.stronglock.service.DetermineAppServices;

public final class TimeChangeReceiver extends BroadcastReceiver {
    private DetermineAppServices service;

    public TimeChangeReceiver(DetermineAppServices services) {
        this.service = services;
    }

    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored and leaves the service running.
        if ("android.intent.action.TIME_SET".equals(intent.getAction())) {
            DetermineAppServices.scheduleRestartNow(this.service);
            this.service.stopSelf();
        } else if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
            DetermineAppServices.scheduleRestartNow(this.service);
            this.service.stopSelf();
        }
    }
}
