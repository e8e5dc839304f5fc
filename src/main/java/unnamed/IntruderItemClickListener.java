/*
 * Click listener for one intruder list item that passes its holder and its position to
 * handleClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntruderAdapter;

public final class IntruderItemClickListener implements View.OnClickListener {

    private IntruderAdapter.ViewHolder holder;
    /**
     * The position is fixed when the listener is made and is not read again at click time.
     */
    private int position;

    public IntruderItemClickListener(IntruderAdapter.ViewHolder viewHolder, int i) {
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        IntruderAdapter.ViewHolder.handleClick(holder, position);
    }
}
