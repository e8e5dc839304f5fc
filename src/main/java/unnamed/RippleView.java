/*
 * Custom view that draws one circle with the paint and stroke width held by a RippleBgr; it starts
 * out invisible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.qualezo.stronglock.looks.myview.RippleBgr;

public final class RippleView extends View {
    private RippleBgr rippleBgr;

    public RippleView(RippleBgr rippleBgr, Context context) {
        super(context);
        this.rippleBgr = rippleBgr;
        this.setVisibility(INVISIBLE);
    }

    @Override
    protected final void onDraw(Canvas canvas) {

        // Uses half the smaller side; for example, a 200 by 300 view gives radius 100 and center
        // (100, 100), so in a non-square view the circle sits in the top-left square.
        int newRadius = (Math.min(getWidth(), getHeight())) / 2;

        // Shrinking the radius by the stroke width keeps the stroked edge inside the view.
        canvas.drawCircle(newRadius, newRadius, newRadius - RippleBgr.getStrokeWidth(rippleBgr), RippleBgr.getCirclePaint(rippleBgr));


    }
}
