/*
 * Deletes each gallery item in the given vector one by one, then emits true a single time. An
 * empty vector emits true straight away.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Vector;

public final class IntruderPhotoDeleter implements SingleOnSubscribe {

    private final Vector files;

    public IntruderPhotoDeleter(Vector vector) {
        this.files = vector;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        Vector v = this.files;
        for (int i = 0; i < v.size(); i++) {
            AppUtils.deleteFile((GalleryMediaItem) v.get(i));
        }
        singleEmitter.onSuccess(true);
    }
}
