/*
 * Every 500 ms it copies the locked app set into DetermineAppServices, then shows or dismisses the
 * lock screen based on the service's foreground state. The last locked package, kept in the prefs,
 * stops the same app from being locked again on every tick.
 */
package unnamed;

import com.qualezo.applock.stronglock.service.DetermineAppServices;

import java.util.TimerTask;

public final class LockStatePollTask extends TimerTask {
    private DetermineAppServices service;

    public LockStatePollTask(DetermineAppServices services) {
        this.service = services;
    }

    public final void run() {
        AppLockPrefs prefs = DetermineAppServices.getAppPreferences(service);
        if (prefs != null && prefs.isLockEnabled()) {
            DetermineAppServices.setLockedPackages(service, prefs.getLockedAppSet());
            // 91: show the lock screen for the pending package, 92: dismiss it
            switch (DetermineAppServices.getForegroundState(service)) {
                case 91:
                    // With pending com.a and previous empty, matches is false, so the lock shows
                    // and previous becomes com.a; on the next tick matches is true and nothing
                    // happens.
                    if (!DetermineAppServices.getPendingLockPackage(service).matches(prefs.getPreviousAppLocked())) {
                        DetermineAppServices.startShowLockingService(service);
                        prefs.setPreviousAppLocked(DetermineAppServices.getPendingLockPackage(service));
                        break;
                    }
                    break;
                case 92:
                    DetermineAppServices.stopLockingServiceNow(service);
                    String lastLockApp = prefs.getPreviousAppLocked();
                    if (lastLockApp != null && !lastLockApp.isEmpty()) {
                        // Clearing the stored package lets the same app lock again the next time
                        // it comes up.
                        prefs.setPreviousAppLocked("");
                    }
                    break;
            }
        }
        // Reposted on the check handler after every run, even when prefs are missing or locking is
        // off, so polling carries on.
        DetermineAppServices.getCheckHandler(service).postDelayed(this, 500);
    }
}
