/*
 * Wraps a banner load in a Runnable: when run, it passes the album video activity's viewBannerAds
 * view to AdsHelper.loadBanner, reading that field only at run time.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;

public final class AlbumVideoBannerRunnable implements Runnable {
    private AlbumVideoActivity activity;

    public AlbumVideoBannerRunnable(AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsHelper.loadBanner(this.activity.viewBannerAds);
    }
}
