/*
 * Captures a drawable, a matrix and min and max scales and, when run, hands them all to the view's
 * setImageDrawable in a single call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouchBase;

public final class DrawableSetter implements Runnable {
	private ImageViewTouchBase view;
	private Drawable drawable;
	private Matrix matrix;
	/**
	 * Scale bounds are forwarded as given; this class does not check that minScale is at most
	 * maxScale.
	 */
	private float minScale;
	private float maxScale;

	public DrawableSetter(ImageViewTouchBase imageViewTouchBase, Drawable drawable,
						  Matrix matrix, float minScale, float maxScale) {
		view = imageViewTouchBase;
		this.drawable = drawable;
		this.matrix = matrix;
		this.minScale = minScale;
		this.maxScale = maxScale;
	}

	@Override
	public final void run() {
		view.setImageDrawable(drawable, matrix,
				minScale,
				maxScale);
	}
}
