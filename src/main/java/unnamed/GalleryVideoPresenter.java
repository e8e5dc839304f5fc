/*
 * A presenter that receives album loading results and passes them to the attached gallery video
 * view. Loaded albums are copied from the Vector into a new ArrayList and then given to
 * showVideos. A failed load calls onCheckPassed instead. Both callbacks do nothing when no view is
 * attached.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;
import com.qualezo.applock.stronglock.view.gallery.video.view.GalleryVideoMvpView;

import java.util.ArrayList;
import java.util.Vector;

public final class GalleryVideoPresenter extends BasePresenter<GalleryVideoMvpView> implements GetAlbumMediaResults {

    public VideoLoaderHolder mediaManager;

    @Override
    public final void onAlbumMediaLoaded(Vector<? extends GalleryAlbum> albums) {
        ArrayList<GalleryAlbum> videoAlbums = new ArrayList<>();
        videoAlbums.addAll(albums);

        if (isViewAttached())
            view.showVideos(videoAlbums);
    }


    @Override
    public final void onLoadFailed() {
        if (isViewAttached())
            view.onCheckPassed();
    }
}
