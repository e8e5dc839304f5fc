/*
 * RelativeLayout that forces its height to equal its measured width. For example, a layout 300 px
 * wide becomes 300 by 300.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRectLayout extends RelativeLayout {
    public SquareRectLayout(Context context) {
        super(context);
    }

    public SquareRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children against the original height spec, and only this layout's own
        // measured height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        setMeasuredDimension(w, w);
    }
}
