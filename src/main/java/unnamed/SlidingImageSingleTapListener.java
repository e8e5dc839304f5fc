/*
 * Turns a single tap on a zoomable image into a chrome toggle on the sliding adapter's listener.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.image.hub.SlidingImageAdapter;
import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouch.OnImageViewTouchSingleTapListener;

public final class SlidingImageSingleTapListener implements OnImageViewTouchSingleTapListener {

    private SlidingImageAdapter adapter;

    public SlidingImageSingleTapListener(SlidingImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSingleTap() {
        // The listener is fetched through the adapter each time, so one set after this object was
        // built is still used. When no listener is set, the tap is ignored.
        if (SlidingImageAdapter.getListener(adapter) != null) {
            SlidingImageAdapter.getListener(adapter).onChromeToggle();
        }
    }

}
