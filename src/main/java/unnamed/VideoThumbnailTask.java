/*
 * Builds a thumbnail for the video path passed as the first execute argument on a worker thread.
 * On the main thread it then sets the thumbnail on the target ImageView, if that view still
 * exists. The thumbnail is dropped if the task was cancelled or no bitmap could be made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * asyncTask to load video thumbnail
 */
public final class VideoThumbnailTask extends AsyncTask {
    /**
     * The weak reference keeps a pending task from holding a discarded view in memory.
     */
    private WeakReference<ImageView> imageRef;
    /**
     * true selects the smaller MICRO_KIND thumbnail and false selects MINI_KIND. The one-argument
     * constructor leaves it false.
     */
    private boolean useMiniKind;

    @Override
    protected final Object doInBackground(Object[] objArr) {
        String[] strings = (String[]) objArr;
        // ThumbnailUtils returns null when the video cannot be decoded. onPostExecute then leaves
        // the image unchanged.
        Bitmap bitmap = useMiniKind ? ThumbnailUtils.createVideoThumbnail(strings[0],
                MediaStore.Images.Thumbnails.MICRO_KIND) : ThumbnailUtils.createVideoThumbnail(
                strings[0], MediaStore.Images.Thumbnails.MINI_KIND);
        return bitmap;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A cancelled task still reaches here in some cases, so its bitmap is discarded rather
        // than shown.
        if (isCancelled()) {
            bitmap = null;
        }
        if (imageRef != null) {
            ImageView imageView = imageRef.get();
            // The view may have been garbage-collected while the thumbnail was being made.
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public VideoThumbnailTask(ImageView imageView, boolean z) {
        this(imageView);
        this.useMiniKind = z;
    }

    public VideoThumbnailTask(ImageView imageView) {
        this.imageRef = new WeakReference<>(imageView);
    }
}
