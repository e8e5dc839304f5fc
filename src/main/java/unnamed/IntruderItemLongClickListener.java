/*
 * Long-press listener for one intruder list item that selects the position captured at creation
 * through selectPosition.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntruderAdapter;

public final class IntruderItemLongClickListener implements View.OnLongClickListener {

    private IntruderAdapter.ViewHolder holder;
    private int position;

    public IntruderItemLongClickListener(IntruderAdapter.ViewHolder viewHolder, int i) {
        holder = viewHolder;
        position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        IntruderAdapter.ViewHolder.selectPosition(holder, position);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
