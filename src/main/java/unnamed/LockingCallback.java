package unnamed;

import com.qualezo.applock.stronglock.service.ShowLockingService;

public final class LockingCallback extends AdsVisibilityCallback {
    private ShowLockingService service;

    public LockingCallback(ShowLockingService service) {
        this.service = service;
    }

    /**
     * Passes 0 to showUnlockTip on every show. The ad and message arguments are ignored.
     */
    public final void onShow(Object wrapper, String... message) {
        ShowLockingService.showUnlockTip(this.service, 0);
    }
}
