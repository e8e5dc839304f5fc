/*
 * Runnable that, on each run, asks AdsHelper to load a banner ad into the detail album activity's
 * viewBannerAds view.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;

public final class BannerAdRunnable implements Runnable {
    private DetailAlbumAllActivity activity;

    public BannerAdRunnable(DetailAlbumAllActivity detailAlbumAllActivity) {
        this.activity = detailAlbumAllActivity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(activity.viewBannerAds);
    }
}
