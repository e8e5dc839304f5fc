/*
 * Reacts only to an animation's end, then re-centers the view by translating it by the offset
 * getCenter reports for the display matrix.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.RectF;

import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouchBase;

public final class RecenterAnimatorListener implements Animator.AnimatorListener {

	private ImageViewTouchBase view;

	public RecenterAnimatorListener(ImageViewTouchBase imageViewTouchBase) {
		view = imageViewTouchBase;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		// Do nothing.
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
		// Do nothing.
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		// Do nothing.
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		RectF rect = view.getCenter(
				view.displayMatrix, true, true);
		// An offset of zero on both axes means no translation is needed, so translateBy is
		// skipped.
		if (rect.left != 0 || rect.top != 0) {
			view.translateBy(rect.left,
					rect.top);
		}
	}
}
