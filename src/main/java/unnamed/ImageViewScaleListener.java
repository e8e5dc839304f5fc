/*
 * Applies pinch gestures to an ImageViewTouch by multiplying the current scale by the detector's
 * factor and zooming about the focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouch;

/**
 * The listener used to detect scale gestures.
 */
public final class ImageViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	private boolean scaleStarted = false;
	private ImageViewTouch imageView;

	public ImageViewScaleListener(ImageViewTouch imageViewTouch) {
		imageView = imageViewTouch;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float currentSpan = detector.getCurrentSpan() - detector.getPreviousSpan();
		float targetScale = imageView.getScale() * detector.getScaleFactor();

		if (imageView.scaleEnabled) {
			// The first event only sets scaleStarted, and events with no span change are skipped.
			if (scaleStarted && currentSpan != 0) {

				imageView.userScaled = true;
				// Clamped between min minus 0.1 and max; with min 1 and max 4, a target of 0.5
				// becomes 0.9 and 5 becomes 4.
				targetScale = Math.min(imageView.getMaxScale(), Math.max(
						targetScale, imageView.getMinScale() - 0.1F));
				imageView.zoomTo(
						targetScale,
						detector.getFocusX(),
						detector.getFocusY());
				imageView.invalidate();

				return true;
			} else {
				// The first scale event only marks the gesture as started.
				if (!scaleStarted) {
					scaleStarted = true;

				}
			}
		}
		return true;
	}
}
