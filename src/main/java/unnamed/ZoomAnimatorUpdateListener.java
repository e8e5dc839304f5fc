/*
 * Applies each animated scale value to the view around a fixed focus point and schedules a redraw
 * on the next frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouchBase;

public final class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	private ImageViewTouchBase view;
	private float focusX;
	private float focusY;

	public ZoomAnimatorUpdateListener(ImageViewTouchBase imageViewTouchBase, float focusX, float focusY) {
		view = imageViewTouchBase;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce float values, since the value is cast to float.
		float currentScale = (float) (animation.getAnimatedValue());
		view.applyZoom(currentScale, focusX, focusY);
		view.postInvalidateOnAnimation();
	}
}
