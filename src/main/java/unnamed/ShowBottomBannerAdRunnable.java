/*
 * Runnable that loads a banner ad into the activity's bottom banner view through AdsHelper each
 * time it runs; it holds the activity until then.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;

public final class ShowBottomBannerAdRunnable implements Runnable {
    private final ProtectVideoActivity activity;

    public ShowBottomBannerAdRunnable(ProtectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(this.activity.viewBannerAdsBottom);
    }
}
