/*
 * A Runnable that hides the progress indicator and then reloads the lock screen for the lock
 * activity.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;

public final class ReloadLockRunnable implements Runnable {
    private final InjectLockActivity activity;

    public ReloadLockRunnable(InjectLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InjectLockActivity injectLockActivity = this.activity;
        AppUtils.hideProgress();
        AppUtils.reloadLock(injectLockActivity);
    }
}
