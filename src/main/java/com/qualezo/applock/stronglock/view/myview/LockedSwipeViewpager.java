package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes; pages change only through setCurrentItem.
 */
public class LockedSwipeViewpager extends ViewPager {

    public LockedSwipeViewpager(Context context) {
        super(context);
    }

    public LockedSwipeViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
