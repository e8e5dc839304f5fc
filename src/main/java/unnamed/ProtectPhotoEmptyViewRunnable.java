package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;

/**
 * Runnable that may load the empty-screen banner into the activity's empty view.
 */
public final class ProtectPhotoEmptyViewRunnable implements Runnable {
    private final ProtectPhotoActivity activity;

    @Override
    public final void run() {
        ProtectPhotoActivity protectPhotosActivity = this.activity;
        // 0 is View.VISIBLE, so the banner loads only while its container is hidden or gone.
        if(protectPhotosActivity.emptyView.bannerContainer.getVisibility() != 0) {
            AdsHelper.loadEmptyScreenBanner(protectPhotosActivity.emptyView.bannerContainer);
        }
    }

    public ProtectPhotoEmptyViewRunnable(ProtectPhotoActivity protectPhotosActivity) {
        this.activity = protectPhotosActivity;
    }
}
