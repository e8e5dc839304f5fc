/*
 * View holder built with no item view; its static prepare method does nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class EmptyThemeViewHolder extends RecyclerView.ViewHolder {
	public static void prepare() {
    }

    protected EmptyThemeViewHolder() {
        super((View) null);
    }
}
