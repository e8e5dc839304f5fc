package com.qualezo.stronglock.looks.myview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.RippleView;

/**
 * Background of expanding circles: a few RippleViews centred in this layout grow and fade out in
 * turn while the view is attached. The RippleViews draw with this layout's paint and stroke width.
 */
public class RippleBgr extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION_MS = 3000;
    private static final float MAX_SCALE = 6.0f;

    private final Paint circlePaint = new Paint();
    private final float strokeWidth;
    private final AnimatorSet animatorSet = new AnimatorSet();
    private final ArrayList<RippleView> rippleViews = new ArrayList<>();

    public RippleBgr(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 2 * density;
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.stronglock_accent_color));

        // Each circle starts 32dp across and grows to MAX_SCALE times that, a third of the cycle
        // after the one before it.
        int size = (int) (2 * (32 * density + strokeWidth));
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT, TRUE);
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(this, context);
            addView(rippleView, params);
            rippleViews.add(rippleView);
            long delay = i * DURATION_MS / RIPPLE_COUNT;
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 1, 0), delay));
        }
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (RippleView rippleView : rippleViews) {
            rippleView.setVisibility(View.VISIBLE);
        }
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animatorSet.end();
        super.onDetachedFromWindow();
    }

    public static Paint getCirclePaint(RippleBgr rippleBgr) {
        return rippleBgr.circlePaint;
    }

    public static float getStrokeWidth(RippleBgr rippleBgr) {
        return rippleBgr.strokeWidth;
    }
}
