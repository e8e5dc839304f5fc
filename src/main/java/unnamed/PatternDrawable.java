/*
 * Draws one cell of an unlock pattern as a bitmap centered on the cell's point, switching between
 * a normal and a highlight bitmap. setColorMode picks a color from a fixed table for the oval and
 * fill paints. It also chooses the bitmap from colorPos and the stored visible-on-drawing
 * preference. draw then paints only the chosen bitmap, and PatternPointIterator reads the cell's
 * position through getCenter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.qualezo.stronglock.looks.myview.pattern.Point;

public class PatternDrawable extends Drawable {
    /**
     * Indexed by colorPos in setColorMode, whose usable range is 0 to 5; position 5 is handled
     * there without reading this table.
     */
    private static int[] COLORS = new int[]{580491673, -16724992, -16724788, -15658497, -2289391, -6710887};
    /**
     * The constructor uses entry 2 as the oval's starting color.
     */
    private static int[] HIGHLIGHT_COLORS = new int[]{COLORS[0], 0, 587202559};
    private Context context;
    private final Paint bitmapPaint;
    private Bitmap currentBitmap;
    private Point center;
    private ShapeDrawable shapeDrawable;
    private Paint fillPaint;
    private Bitmap normalBitmap;
    private Resources resources;
    private Bitmap highlightBitmap;

    public PatternDrawable(Context context, Resources resources, float cellSize, Point center, boolean visible, int normalResId, int highlightResId) {
        this.center = center;
        this.resources = resources;
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.fillPaint.setFlags(1);
        this.context = context;
        // Both bitmaps are decoded once here and reused by every draw.
        this.normalBitmap = BitmapFactory.decodeResource(this.resources, normalResId);
        this.highlightBitmap = BitmapFactory.decodeResource(this.resources, highlightResId);
        // The radius is a tenth of the cell size, truncated: a 300 px cell gives 30, and a 48 px
        // cell gives 4 (from 4.8).
        int radius = (int) (cellSize * 0.2F / 2.0F);
        this.shapeDrawable = new ShapeDrawable(new OvalShape());
        // The bounds form a square with side 2 * radius around center.
        this.shapeDrawable.setBounds(center.x - radius, center.y - radius, radius + center.x, radius + center.y);
        Paint shapePaint = this.shapeDrawable.getPaint();
        shapePaint.setColor(HIGHLIGHT_COLORS[2]);
        shapePaint.setFlags(1);
        this.bitmapPaint = new Paint();
        // Starts with the normal bitmap until setColorMode chooses otherwise.
        this.currentBitmap = this.normalBitmap;
        this.bitmapPaint.setColor(-65536);
    }

    public void draw(Canvas canvas) {
        // Half the width offsets both axes, so the bitmap is centered on center exactly when it is
        // square.
        float halfWidth = (float) ((double) this.currentBitmap.getWidth() / 2.0D);
        canvas.drawBitmap(this.currentBitmap, (float) this.center.x - halfWidth, (float) this.center.y - halfWidth, this.bitmapPaint);
    }

    public final Point getCenter() {
        return this.center;
    }

    public final void setColorMode(int colorPos) {
        int color;
        // colorPos 5 yields color 0 without reading COLORS; any value outside 0 to 5 would throw
        // ArrayIndexOutOfBoundsException.
        if (colorPos != 5) {
            color = COLORS[colorPos];
        } else {
            color = 0;
        }
        this.shapeDrawable.getPaint().setColor(color);
        this.fillPaint.setColor(color);
        // The highlight bitmap is used only when the preference, true by default, is on and
        // colorPos is not 0; for example, colorPos 0 always shows the normal bitmap, and colorPos
        // 2 shows the highlight unless the preference was turned off.
        if (ThemePrefs.getInstance(this.context).getBoolean("stronglock_key_pattern_visible_on_drawing", true) && colorPos != 0) {
            this.currentBitmap = this.highlightBitmap;
        } else {
            this.currentBitmap = this.normalBitmap;
        }

    }

    public int getOpacity() {
        return 0;
    }

    /**
     * Alpha and color filter requests are ignored, so draw keeps using bitmapPaint unchanged.
     */
    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }
}
