package unnamed;

import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;

public final class ProtectVideoEmptyViewRunnable implements Runnable {
    private final ProtectVideoActivity activity;

    public ProtectVideoEmptyViewRunnable(ProtectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProtectVideoActivity sub = this.activity;

        // 0 is View.VISIBLE, so the empty-screen banner loads only when its container is hidden
        // or gone.
        if (sub.emptyView.bannerContainer.getVisibility() == 0) {
            return;
        }

        AdsHelper.loadEmptyScreenBanner(sub.emptyView.bannerContainer);
    }
}
