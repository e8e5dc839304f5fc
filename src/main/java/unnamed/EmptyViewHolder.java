/*
 * View holder built with no item view; its static prepare method does nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public static void prepare() {
    }

    protected EmptyViewHolder() {
        super((View) null);
    }
}
