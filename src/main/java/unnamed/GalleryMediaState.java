package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;

/**
 * Plain holder; presenter is assigned by callers after construction.
 */
public final class GalleryMediaState {

    public Context context;
    public GetAlbumMediaResults presenter;

    public GalleryMediaState(Context context) {
        this.context = context;
    }

}
