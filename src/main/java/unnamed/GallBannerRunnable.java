/*
 * Runnable that asks AdsHelper to load a banner ad into the gallery activity's bottom banner view
 * each time it runs.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;

public final class GallBannerRunnable implements Runnable {
    private final GallAllActivity activity;

    public GallBannerRunnable(GallAllActivity gallAllActivity) {
        activity = gallAllActivity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(activity.viewBannerAdsBottom);
    }
}
