package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity;

public final class GallVideoEmptyViewRunnable implements Runnable {
    private final GallVideoActivity activity;

    public GallVideoEmptyViewRunnable(GallVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Loads the empty-screen banner only while its container is hidden, so repeated runs have
        // no further effect.
        if (this.activity.emptyView.bannerContainer.getVisibility() != View.VISIBLE) {
            AdsHelper.loadEmptyScreenBanner(this.activity.emptyView.bannerContainer);
        }
    }
}
