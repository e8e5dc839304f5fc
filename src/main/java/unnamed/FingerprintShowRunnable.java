/*
 * Runnable built with a ShowLockingService and a flag. It either opens the fingerprint screen and
 * listens for its result, or tells the service to finish.
 */
package unnamed;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;

public final class FingerprintShowRunnable implements Runnable {
    private final ShowLockingService service;
    private final boolean useFingerprint;

    public final void run() {
        ShowLockingService showLockingService = this.service;
        if (this.useFingerprint) {
            TypeFingerActivity.launch(MyApplication.getInstance());
            // The service's local receiver is registered on the result action, so the
            // authentication result broadcast reaches the service.
            LocalBroadcastManager.getInstance(showLockingService.context).registerReceiver(showLockingService.localReceiver, new IntentFilter("com.privatelock.result.authen"));
            return;
        }
        // Without fingerprint, the flow ends by sending the finish_now error broadcast.
        showLockingService.sendErrorBroadcast("finish_now");
    }

    public FingerprintShowRunnable(ShowLockingService showLockingService, boolean useFingerprint) {
        this.service = showLockingService;
        this.useFingerprint = useFingerprint;
    }
}
