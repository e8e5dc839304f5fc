/*
 * Wraps one bitmap as a Drawable that paints it with dithering and bitmap filtering, either scaled
 * into its bounds or at natural size at the origin. Width and height are read once at construction
 * and reported as both intrinsic and minimum size. Alpha and color filter are applied to the
 * single Paint that every draw call uses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.qualezo.applock.stronglock.view.myview.resizeimg.IBitmapDrawable;

public final class CachedBitmapDrawable extends Drawable implements IBitmapDrawable {
    private Bitmap bitmap;
    private int width;
    private int height;
    private Paint paint;

    public CachedBitmapDrawable(final Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        // A null bitmap gives a 0 by 0 size, and draw then paints nothing.
        if (this.bitmap != null) {
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        }
        else {
            this.width = 0;
            this.height = 0;
        }
        (this.paint = new Paint()).setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Drawing a recycled bitmap throws, so draw skips it, while the size getters still report
        // the dimensions captured earlier.
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            return;
        }
        final Rect bounds = this.getBounds();
        if (!bounds.isEmpty()) {
            // A null source rect stretches the whole bitmap over the bounds; for example, a 100x50
            // bitmap in 200x200 bounds is drawn at 200x200.
            canvas.drawBitmap(this.bitmap, (Rect) null, bounds, this.paint);
        }
        else {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.paint);
        }
    }

    @Override
    public final void setAlpha(final int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getMinimumWidth() {
        return this.width;
    }

    @Override
    public final int getMinimumHeight() {
        return this.height;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so callers must assume some pixels may be see-through.
        return -3;
    }
}
