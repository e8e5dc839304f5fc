/*
 * Ads callback that runs the base hooks, then shows the unlock view's promotion ads button when an
 * ad shows and hides it when the ad hides.
 */
package unnamed;

import com.qualezo.applock.stronglock.service.ShowLockingService;

public final class PromotionAdsCallback extends AdsVisibilityCallback {
    private ShowLockingService service;

    PromotionAdsCallback(ShowLockingService service) {
        this.service = service;
    }

    public final void onShow(Object adsWrapper, String... message) {
        super.onShow(adsWrapper, message);
        this.service.unlockView.setVisibilityPromotionAdsBtn(0);
    }

    public final void onHide() {
        super.onHide();
        this.service.unlockView.setVisibilityPromotionAdsBtn(4);
    }
}
