/*
 * Passes loaded device albums or a load failure on to the attached gallery view.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.view.GalleryMediaMvpView;
import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;

import java.util.ArrayList;
import java.util.Vector;

public final class GalleryMediaPresenter extends BasePresenter<GalleryMediaMvpView>
        implements GetAlbumMediaResults {

    public GalleryMediaState dataSource;

    @Override
    public void onAlbumMediaLoaded(Vector<? extends GalleryAlbum> list) {

        // Copies the Vector into an ArrayList before handing it to the view.
        ArrayList<GalleryAlbum> result = new ArrayList<>();
        result.addAll(list);

        // Results that arrive while no view is attached are dropped, not queued.
        if (isViewAttached()) {
            view.showAlbums(result);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            view.resetAlbums();
        }
    }

}
