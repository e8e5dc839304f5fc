/*
 * Runnable that loads a banner ad into the banner container of the gallery activity's empty view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;

public final class GallEmptyViewRunnable implements Runnable {
    private GallAllActivity activity;

    GallEmptyViewRunnable(GallAllActivity gallAllActivity) {
        this.activity = gallAllActivity;
    }

    @Override
    public final void run() {
        // Loads only when the container is not already visible.
        if (activity.emptyView.bannerContainer.getVisibility() != View.VISIBLE) {
            AdsHelper.loadEmptyScreenBanner(activity.emptyView.bannerContainer);
        }
    }
}
