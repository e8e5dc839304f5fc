/*
 * Runnable that loads a banner into the unlock view's ad container. It passes itself to
 * PromotionAdCallback, which reaches the activity through the package-visible field below.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;

public final class LoadPromotionAdRunnable implements Runnable {

    /**
     * Package-visible so PromotionAdCallback can read the unlock view through its owner.
     */
    final UnlockOnResumeActivity activity;

    public LoadPromotionAdRunnable(UnlockOnResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(this.activity.unlockView.adContainer, new PromotionAdCallback(LoadPromotionAdRunnable.this));
    }
}
