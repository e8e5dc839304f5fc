package com.qualezo.applock.stronglock.view.myview.resizeimg;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import unnamed.CachedBitmapDrawable;
import unnamed.DisplayType;
import unnamed.DrawableSetter;
import unnamed.RecenterAnimatorListener;
import unnamed.ZoomAnimatorUpdateListener;

/**
 * ImageView that draws its drawable through a matrix so it can be zoomed and panned. The base
 * matrix fits the drawable into the view (scale 1); the user's zoom and pan are kept on top of it,
 * and displayMatrix is the two together, the matrix actually drawn with.
 */
public class ImageViewTouchBase extends ImageView {
    protected Matrix baseMatrix = new Matrix();
    protected Matrix suppMatrix = new Matrix();
    public Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    protected DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    protected float minScale = 1f;
    protected float maxScale = 4f;
    /**
     * Scale bounds given with the drawable; -1 means work them out from the fit.
     */
    private float requestedMinScale = -1f;
    private float requestedMaxScale = -1f;
    /**
     * A drawable set before the first layout waits here until the view has a size.
     */
    private Runnable pendingDrawable;
    protected Animator currentAnimation;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(bitmap != null ? new CachedBitmapDrawable(bitmap) : null, null, -1f, -1f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (displayMatrix == null) {
            super.setImageDrawable(drawable);
            return;
        }
        setImageDrawable(drawable, null, -1f, -1f);
    }

    /**
     * Shows the drawable fitted to the view, with initialMatrix (if any) as the starting zoom and
     * pan. Scale bounds of -1 are worked out from the fit. Before the first layout the call is
     * kept and replayed once the view has a size.
     */
    public void setImageDrawable(Drawable drawable, Matrix initialMatrix, float minZoom, float maxZoom) {
        if (getWidth() <= 0) {
            pendingDrawable = new DrawableSetter(this, drawable, initialMatrix, minZoom, maxZoom);
            return;
        }
        pendingDrawable = null;
        stopAnimations();
        super.setImageDrawable(drawable);
        requestedMinScale = minZoom;
        requestedMaxScale = maxZoom;
        suppMatrix.reset();
        if (initialMatrix != null) {
            suppMatrix.set(initialMatrix);
        }
        updateBaseMatrix();
        center(true, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingDrawable != null) {
            Runnable setter = pendingDrawable;
            pendingDrawable = null;
            setter.run();
        } else if (changed && getDrawable() != null) {
            // A new view size refits the drawable; the user's zoom stays on top of it.
            updateBaseMatrix();
            center(true, true);
        }
    }

    /**
     * Fits the drawable into the view as displayType says, centred, and sets the scale bounds.
     */
    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            updateDisplayMatrix();
            return;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float drawableWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : viewWidth;
        float drawableHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : viewHeight;
        float fitScale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        float scale;
        switch (displayType) {
            case NONE:
                scale = 1f;
                break;
            case FIT_IF_BIGGER:
                scale = Math.min(1f, fitScale);
                break;
            default:
                scale = fitScale;
                break;
        }
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate(getPaddingLeft() + (viewWidth - drawableWidth * scale) / 2f,
                getPaddingTop() + (viewHeight - drawableHeight * scale) / 2f);
        minScale = requestedMinScale > 0 ? requestedMinScale : 1f;
        // Without a given bound, zooming goes to at least 4x, and far enough to see the
        // drawable's own pixels.
        maxScale = requestedMaxScale > 0 ? requestedMaxScale : Math.max(4f, 1f / scale);
        updateDisplayMatrix();
    }

    /**
     * Recomputes displayMatrix from the base and the user's matrix and draws with it.
     */
    private void updateDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    /**
     * The drawable's bounds on screen under the given matrix, or null without a drawable.
     */
    public RectF getBitmapRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        float width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        float height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        RectF rect = new RectF(0, 0, width, height);
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * The move (left = x, top = y) that brings the drawable, drawn with the given matrix, back in
     * place: centred along an axis where it is smaller than the view, otherwise with no gap at
     * either edge. Zero when nothing needs to move.
     */
    public RectF getCenter(Matrix matrix, boolean horizontal, boolean vertical) {
        RectF rect = getBitmapRect(matrix);
        if (rect == null) {
            return new RectF(0, 0, 0, 0);
        }
        float deltaX = 0;
        float deltaY = 0;
        if (horizontal) {
            deltaX = centerDelta(rect.left, rect.right, getWidth());
        }
        if (vertical) {
            deltaY = centerDelta(rect.top, rect.bottom, getHeight());
        }
        return new RectF(deltaX, deltaY, 0, 0);
    }

    private static float centerDelta(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    /**
     * Moves the drawable back in place along the chosen axes.
     */
    public void center(boolean horizontal, boolean vertical) {
        RectF delta = getCenter(displayMatrix, horizontal, vertical);
        if (delta.left != 0 || delta.top != 0) {
            translateBy(delta.left, delta.top);
        } else {
            updateDisplayMatrix();
        }
    }

    /**
     * Moves the drawable by the given pixels without any bounds check.
     */
    public void translateBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        updateDisplayMatrix();
    }

    /**
     * Moves the drawable by at most the given pixels, stopping where an edge of a drawable larger
     * than the view would come inside it. Along an axis where it fits, it does not move.
     */
    public void panBy(float dx, float dy) {
        RectF rect = getBitmapRect(displayMatrix);
        if (rect == null) {
            return;
        }
        translateBy(limitPan(dx, rect.left, rect.right, getWidth()), limitPan(dy, rect.top, rect.bottom, getHeight()));
    }

    private static float limitPan(float delta, float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            return 0;
        }
        // start + delta may not go above 0 and end + delta not below viewSize.
        return Math.max(viewSize - end, Math.min(-start, delta));
    }

    /**
     * Scroll from a drag: distances are how far the finger moved back, as GestureDetector gives
     * them. Returns false when the drawable fits the view and cannot scroll.
     */
    public boolean scrollBy(float distanceX, float distanceY) {
        RectF rect = getBitmapRect(displayMatrix);
        if (rect == null || (rect.width() <= getWidth() && rect.height() <= getHeight())) {
            return false;
        }
        panBy(-distanceX, -distanceY);
        return true;
    }

    /**
     * The user's zoom; 1 is the drawable fitted to the view.
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /**
     * Sets the zoom to scale around the point (in view pixels) and keeps the drawable in place.
     * No bounds are applied.
     */
    public void applyZoom(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        center(true, true);
    }

    /**
     * Zooms at once to scale, at most getMaxScale, around the point.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        applyZoom(Math.min(scale, getMaxScale()), centerX, centerY);
    }

    /**
     * Zooms to scale, kept within the scale bounds, around the point over duration ms. At the end
     * the drawable is moved back in place.
     */
    public void animateZoomTo(float scale, float centerX, float centerY, long duration) {
        stopAnimations();
        float target = Math.max(getMinScale(), Math.min(scale, getMaxScale()));
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(1.0f));
        animator.addUpdateListener(new ZoomAnimatorUpdateListener(this, centerX, centerY));
        animator.addListener(new RecenterAnimatorListener(this));
        currentAnimation = animator;
        animator.start();
    }

    /**
     * True while a zoom or fling animation runs.
     */
    public boolean isBusy() {
        return currentAnimation != null && currentAnimation.isRunning();
    }

    public void stopAnimations() {
        if (currentAnimation != null) {
            currentAnimation.cancel();
            currentAnimation = null;
        }
    }
}
