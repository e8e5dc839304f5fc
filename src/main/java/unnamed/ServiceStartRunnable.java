/*
 * Loads the empty-screen banner ad into the service's ads center, with PromotionAdsCallback
 * toggling the promotion button; any failure is ignored.
 */
package unnamed;

import com.qualezo.applock.stronglock.service.ShowLockingService;

public final class ServiceStartRunnable implements Runnable {
    private final ShowLockingService service;

    public final void run() {
        ShowLockingService service = this.service;
        try {
            AdsHelper.loadEmptyScreenBanner(service.adsCenter,new PromotionAdsCallback(service));
        } catch (Exception e) {
        }
    }

    public ServiceStartRunnable(ShowLockingService showLockingService) {
        this.service = showLockingService;
    }
}
