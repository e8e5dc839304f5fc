/*
 * Runnable that loads a banner ad into the activity's bottom banner view each time it is run.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;

public final class ProtectPhotoBannerRunnable implements Runnable {
    private final ProtectPhotoActivity activity;

    @Override
    public final void run() {
        AdsHelper.loadBanner(this.activity.viewBannerAdsBottom);
    }

    public ProtectPhotoBannerRunnable(ProtectPhotoActivity activity) {
        this.activity = activity;
    }
}
