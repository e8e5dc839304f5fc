/*
 * Turns gestures on an ImageViewTouch into view actions: single tap notifies a listener, double
 * tap animates a zoom to the max or min scale, long press performs a long click, and scroll and
 * fling pan the image. Scroll and fling back off while a pinch is in progress or scrolling is
 * disabled, and a touch down stops running animations.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouch;

/**
 * The listener used to detect single or double tap.
 */
public final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	private ImageViewTouch imageView;

	public ImageViewGestureListener(ImageViewTouch imageViewTouch) {
		imageView = imageViewTouch;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

		if (ImageViewTouch.getSingleTapListener(imageView) != null)
			ImageViewTouch.getSingleTapListener(imageView).onSingleTap();
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (imageView.doubleTapEnabled) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// With quick scale on, the scale detector handles double-tap-and-drag itself, so
				// the tap is consumed without a zoom and without notifying the double-tap
				// listener.
				if (imageView.scaleDetector.isQuickScaleEnabled()) {
					return true;
				}
			}

			imageView.userScaled = true;
// Double tap event was detected. The direction of the scale (zoom in vs. out)
//             should be determined by where the user tapped as well as how fully zoomed in or out
//             they are at the time.
			
			float scale = imageView.getScale();
			// Below the midpoint of min and max it zooms to max, otherwise to min; with min 1 and
			// max 3 the midpoint is 2, so scale 1.5 goes to 3 and 2.5 goes to 1.
			float targetScale = scale
					< (imageView.getMaxScale() + imageView.getMinScale()) / 2 ? imageView
					.getMaxScale() : imageView.getMinScale();
			imageView.animateZoomTo(targetScale, e.getX(), e.getY(),
					imageView.animationDuration);

		}
		if (ImageViewTouch.getDoubleTapListener(imageView) != null)
			ImageViewTouch.getDoubleTapListener(imageView).onDoubleTap();
		return super.onDoubleTap(e);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (imageView.isLongClickable()) {
			if (!imageView.scaleDetector.isInProgress()) {
				imageView.setPressed(true);
				imageView.performLongClick();
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		if (!imageView.scrollEnabled) {
			return false;
		}

		// A gesture with a null event is not scrolled.
		if (e1 == null || e2 == null) {
			return false;
		}
		// Movement with more than one pointer belongs to the pinch, not to a pan.
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
			return false;
		}
		if (imageView.scaleDetector.isInProgress()) {
			return false;
		}
		return imageView.scrollBy(distanceX, distanceY);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		if (!imageView.scrollEnabled) {
			return false;
		}

		if (e1 == null || e2 == null) {
			return false;
		}
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
			return false;
		}
		if (imageView.scaleDetector.isInProgress()) {
			return false;
		}
		// Flings within 150 ms after the last scale end are ignored; at 100 ms nothing happens, at
		// 200 ms the image flings.
		if (SystemClock.uptimeMillis() - imageView.scaleEndTime > 150) {
			return imageView.fling(e1, e2, velocityX, velocityY);
		}
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent ev) {
		// Returning false while the view is busy tells the detector the event was not handled.
		return !imageView.isBusy();
	}

	@Override
	public boolean onDown(MotionEvent ev) {
		imageView.stopAnimations();
		return !imageView.isBusy();
	}
}
