/*
 * Turns a double tap on a zoomable image into a zoom callback on the sliding adapter's listener.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.hub.SlidingImageAdapter;
import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouch.OnImageViewTouchDoubleTapListener;

public final class SlidingImageDoubleTapListener implements OnImageViewTouchDoubleTapListener {

    private SlidingImageAdapter adapter;

    public SlidingImageDoubleTapListener(SlidingImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDoubleTap() {
        // The listener is fetched through the adapter each time, so one set after this object was
        // built is still used. When no listener is set, the tap is ignored.
        if (SlidingImageAdapter.getListener(adapter) != null) {
            SlidingImageAdapter.getListener(adapter).onDoubleTapZoom();
        }
    }

}
