/*
 * Wraps a banner load in a Runnable: when run, it passes the gallery video activity's
 * viewBannerAdsBottom view to AdsHelper.loadBanner, reading that field only at run time.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity;

public final class GallVideoBannerRunnable implements Runnable {
    private final GallVideoActivity activity;

    public GallVideoBannerRunnable(GallVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(this.activity.viewBannerAdsBottom);
    }
}
