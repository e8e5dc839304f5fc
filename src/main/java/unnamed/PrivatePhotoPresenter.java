/*
 * Presenter that passes album load results to its view: loaded albums are copied into an ArrayList
 * and shown, and a failure shows the empty state.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.image.view.PrivatePhotoMvpView;
import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;

import java.util.ArrayList;
import java.util.Vector;

public final class PrivatePhotoPresenter extends BasePresenter<PrivatePhotoMvpView> implements GetAlbumMediaResults {

    public GalleryDeviceState albumRepository;

    public PrivatePhotoPresenter(Context context) {
    }

    @Override
    public final void onAlbumMediaLoaded(Vector<? extends GalleryAlbum> albums) {
        ArrayList<GalleryAlbum> list = new ArrayList<>();
        list.addAll(albums);
        // Both callbacks check isViewAttached first, so a result that arrives after detach changes
        // nothing.
        if (isViewAttached())
            view.showPhotos(list);
    }

    @Override
    public final void onLoadFailed() {
        if (isViewAttached())
            view.showEmptyState();
    }
}
