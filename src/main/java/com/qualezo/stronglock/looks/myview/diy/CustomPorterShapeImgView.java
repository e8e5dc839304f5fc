/*
 * Draws a shape drawable onto the mask canvas that PorterImageView supplies, so the view's image
 * is clipped to that shape. The shape comes from the siShape XML attribute or from setShape, and
 * it is stretched to the view's measured size. A resize passes the real sizes to the base class,
 * and any exception or OutOfMemoryError raised there is logged rather than thrown.
 */
package com.qualezo.stronglock.looks.myview.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.github.siyamed.shapeimageview.mask.PorterImageView;
import com.qualezo.applock.stronglock.R;

import unnamed.Logger;

public class CustomPorterShapeImgView extends PorterImageView {
    private Drawable shapeDrawable;
    private Matrix scaleMatrix;
    private Matrix drawMatrix;

    public CustomPorterShapeImgView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomPorterShapeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomPorterShapeImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * With no attributes, as from the one-argument constructor, the shape stays null until
     * setShape is called.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);
            shapeDrawable = a.getDrawable(R.styleable.ShaderImageView_siShape);
            a.recycle();
        }

        scaleMatrix = new Matrix();
    }

    @Override
    protected final void paintMaskCanvas(Canvas canvas, Paint drawPaint, int measuredWidth, int measuredHeight) {
        // With no shape set, nothing is drawn on the mask canvas.
        if (shapeDrawable != null && canvas != null) {
            if (shapeDrawable instanceof BitmapDrawable) {
                drawMatrix = null;

                int drawableWidth = shapeDrawable.getIntrinsicWidth();
                int drawableHeight = shapeDrawable.getIntrinsicHeight();

                if (drawableWidth > 0
                        && drawableHeight > 0
                        && (measuredWidth != drawableWidth || measuredHeight != drawableHeight)) {
                    shapeDrawable.setBounds(0, 0, drawableWidth, drawableHeight);

                    // Fit-inside scale: a 100x50 drawable in a 200x200 view gives ratios 2 and 4,
                    // so scale is 2, dx is 0 and dy is (200 - 100) / 2 = 50, rounded by the +0.5
                    // casts below.
                    final float widthRatio = measuredWidth / (float) drawableWidth;
                    final float heightRatio = measuredHeight / (float) drawableHeight;
                    final float scale = Math.min(widthRatio, heightRatio);

                    final float dx = (measuredWidth - drawableWidth * scale) * 0.5f;
                    final float dy = (measuredHeight - drawableHeight * scale) * 0.5f;

                    scaleMatrix.setScale(scale, scale);
                    scaleMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
                }
            }

            // Bounds are reset to the full measured size after any matrix work, so the shape is
            // stretched to fill the view rather than kept at its own aspect ratio.
            shapeDrawable.setBounds(0, 0, measuredWidth, measuredHeight);
            shapeDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d("jdoe", "w : " + w + " h : " + h);
        final int fullW = w, fullH = h, fullOldW = oldw, fullOldH = oldh;
        // Halve the sizes until both sides fit within 200 px
        while (w > 200 || h > 200) {
            // For 1080x720 the passes give 540x360, 270x180, then 135x90, and the halved values
            // feed only the second log line.
            w = w / 2;
            h = h / 2;
            oldw = oldw / 2;
            oldh = oldh / 2;
        }
        Log.d("jdoe", "w : " + w + " h : " + h);
        // The base class receives the original, unhalved sizes, and a failure there is logged and
        // swallowed so layout carries on.
        try {
            super.onSizeChanged(fullW, fullH, fullOldW, fullOldH);
        } catch (Exception | OutOfMemoryError e) {
            Logger.logException(e);
        }
    }

    /**
     * Swaps the drawable only and requests no redraw.
     */
    public void setShape(int shapeRes) {
        shapeDrawable = getResources().getDrawable(shapeRes);
    }

}
