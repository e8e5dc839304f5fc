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
        // Shows the empty view only when hidden, so repeated runs have no further effect.
        if (this.activity.emptyView.rootView.getVisibility() != View.VISIBLE) {
            AdsHelper.showView(this.activity.emptyView.rootView);
        }
    }
}
