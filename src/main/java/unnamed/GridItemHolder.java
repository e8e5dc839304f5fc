/*
 * Holds the image and title views of one grid cell, so AppGridAdapter can fill a recycled cell
 * from its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class GridItemHolder {
    public ImageView image;
	public TextView  title;

    /**
     * The adapter argument is not kept.
     */
    public GridItemHolder(AppGridAdapter adapter) {
    }
}
