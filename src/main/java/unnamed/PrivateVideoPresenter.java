/*
 * A presenter for the private video albums screen that turns album loading results into view
 * calls. Loaded albums are copied into an ArrayList and shown with showAlbums. A failed load shows
 * the empty state. Both callbacks do nothing when no view is attached. It also decides whether a
 * tap may open the gallery, turning away rapid repeat taps.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;
import com.qualezo.applock.stronglock.view.gallery.video.view.PrivateVideoMvpView;

import java.util.ArrayList;
import java.util.Vector;

public final class PrivateVideoPresenter extends BasePresenter<PrivateVideoMvpView> implements GetAlbumMediaResults {

    public VideoAlbumLoader mediaManager;

    public PrivateVideoPresenter(Context context) {

    }

    /**
     * False for a second tap in quick succession, so the gallery is not opened twice.
     */
    public final boolean canOpenGallery() {
        return !AppLockHelper.isDoubleClick();
    }

    @Override
    public final void onAlbumMediaLoaded(Vector<? extends GalleryAlbum> albums) {
        ArrayList<GalleryAlbum> videoAlbums = new ArrayList<>();
        videoAlbums.addAll(albums);

        if (isViewAttached())
            view.showAlbums(videoAlbums);
    }


    @Override
    public final void onLoadFailed() {
        if (isViewAttached())
            view.showEmptyState();
    }
}
