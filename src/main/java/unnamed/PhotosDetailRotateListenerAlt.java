/*
 * Asks the detail result sink to refresh once an image rotation finishes.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.RotateImageTask.RotateImageListener;

public final class PhotosDetailRotateListenerAlt implements RotateImageListener {

    private PhotosDetailState state;

    public PhotosDetailRotateListenerAlt(PhotosDetailState state) {
        this.state = state;
    }

    @Override
    public void onRotateFinished() {
        // results is used without the null check that the delete and unlock listeners perform.
        state.results.onRefresh();
    }

}
