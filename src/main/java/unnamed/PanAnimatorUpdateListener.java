/*
 * Drives a pan animation from two value animators: on each frame it reads the current x and y
 * values and pans the view by the change since the previous frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouchBase;

public final class PanAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private ImageViewTouchBase view;
	private ValueAnimator xAnimator;
	private ValueAnimator yAnimator;
	private float lastX;
	private float lastY;

	public PanAnimatorUpdateListener(ImageViewTouchBase imageViewTouchBase, ValueAnimator xAnimator, ValueAnimator yAnimator) {
		view = imageViewTouchBase;
		this.xAnimator = xAnimator;
		this.yAnimator = yAnimator;
		// Starting at zero means the animators should begin at 0; if x runs 0, 10, 25, the view
		// pans by 10 then 15.
		lastX = 0;
		lastY = 0;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float currentX = (float) (this.xAnimator.getAnimatedValue());
		float currentY = (float) (this.yAnimator.getAnimatedValue());
		view.panBy(currentX - lastX,
				currentY - lastY);
		lastX = currentX;
		lastY = currentY;
		// Requests a redraw on the next frame so each pan step becomes visible.
		view.postInvalidateOnAnimation();
	}
}
