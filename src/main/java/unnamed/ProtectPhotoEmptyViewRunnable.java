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
        // 0 is View.VISIBLE, so the banner loads only while the empty view is hidden or gone.
        if(protectPhotosActivity.emptyView.view.getVisibility() != 0) {
            AdsHelper.loadEmptyScreenBanner(protectPhotosActivity.emptyView.view);
        }
    }

    public ProtectPhotoEmptyViewRunnable(ProtectPhotoActivity protectPhotosActivity) {
        this.activity = protectPhotosActivity;
    }
}
