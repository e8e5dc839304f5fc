/*
 * Ad callback that makes the unlock view's ad container visible once a banner loaded by
 * LoadPromotionAdRunnable is shown. It does nothing when the unlock view is absent.
 */
package unnamed;

import android.view.View;

final class PromotionAdCallback extends AdsVisibilityCallback {

    private LoadPromotionAdRunnable owner;

    PromotionAdCallback(LoadPromotionAdRunnable loadPromotionAdRunnable) {
        owner = loadPromotionAdRunnable;
    }

    @Override
    public final void onShow(Object obj, String... strArr) {
        if (owner.activity.unlockView != null) {
            owner.activity.unlockView.adContainer.setVisibility(View.VISIBLE);
        }
    }

}
