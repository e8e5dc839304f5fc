package com.qualezo.applock.stronglock.view.myview.resizeimg;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import unnamed.ImageViewGestureListener;
import unnamed.ImageViewScaleListener;
import unnamed.PanAnimatorUpdateListener;
import unnamed.RecenterAnimatorListener;

/**
 * Zoomable image for the photo pager: pinch to zoom, double tap to zoom in or back out, drag and
 * fling to pan. Taps are reported to the single and double tap listeners.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    public ScaleGestureDetector scaleDetector;
    protected GestureDetector gestureDetector;
    /**
     * Set once the user has zoomed by pinch or double tap.
     */
    public boolean userScaled;
    public boolean scrollEnabled = true;
    public boolean scaleEnabled = true;
    public boolean doubleTapEnabled = true;
    /**
     * Length of the zoom animation in ms; a fling runs twice as long.
     */
    public long animationDuration = 200;
    /**
     * Uptime of the last pinch's end, so a fling right after it can be ignored.
     */
    public long scaleEndTime;
    private OnImageViewTouchSingleTapListener singleTapListener;
    private OnImageViewTouchDoubleTapListener doubleTapListener;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ImageViewScaleListener(this));
        // Double taps zoom through the gesture listener, not through the detector's quick scale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scaleDetector.setQuickScaleEnabled(false);
        }
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this), null, true);
    }

    public static OnImageViewTouchSingleTapListener getSingleTapListener(ImageViewTouch view) {
        return view.singleTapListener;
    }

    public static OnImageViewTouchDoubleTapListener getDoubleTapListener(ImageViewTouch view) {
        return view.doubleTapListener;
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    public void setDoubleTapListener(OnImageViewTouchDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wasScaling = scaleDetector.isInProgress();
        scaleDetector.onTouchEvent(event);
        if (wasScaling && !scaleDetector.isInProgress()) {
            scaleEndTime = SystemClock.uptimeMillis();
        }
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // A pinch may end slightly below the minimum zoom; it springs back on release.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < getMinScale()) {
            animateZoomTo(getMinScale(), getWidth() / 2f, getHeight() / 2f, animationDuration);
        }
        return true;
    }

    /**
     * Lets an enclosing pager swipe only when the zoomed image has no more to show on that side.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getBitmapRect(displayMatrix);
        if (rect == null || rect.width() <= getWidth() + 1) {
            return false;
        }
        return direction < 0 ? rect.left < -1 : rect.right > getWidth() + 1;
    }

    /**
     * Pans on with the fling's speed, slowing down to a stop. Returns false when the image fits
     * the view and there is nothing to pan.
     */
    public boolean fling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        RectF rect = getBitmapRect(displayMatrix);
        if (rect == null || (rect.width() <= getWidth() && rect.height() <= getHeight())) {
            return false;
        }
        stopAnimations();
        long duration = animationDuration * 2;
        // Distance covered at the start speed over half the duration; the decelerating curve
        // brings it to rest over the whole of it.
        ValueAnimator xAnimator = ValueAnimator.ofFloat(0, velocityX * duration / 2000f);
        ValueAnimator yAnimator = ValueAnimator.ofFloat(0, velocityY * duration / 2000f);
        yAnimator.addUpdateListener(new PanAnimatorUpdateListener(this, xAnimator, yAnimator));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnimator, yAnimator);
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new RecenterAnimatorListener(this));
        currentAnimation = set;
        set.start();
        return true;
    }

    public interface OnImageViewTouchSingleTapListener {
        void onSingleTap();
    }

    public interface OnImageViewTouchDoubleTapListener {
        void onDoubleTap();
    }
}
