/*
 * Click handler for one pattern or passcode store cell. It plays the shared fade animation on the
 * clicked view, then passes the position captured at construction to the adapter's item click
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.lookedapp.StorePatternCodeAdapter;

public final class StorePatternCodeClickListener implements View.OnClickListener {
	private int position;
    private StorePatternCodeViewHolder holder;

    public StorePatternCodeClickListener(StorePatternCodeViewHolder paramViewHolder, int paramInt) {
        this.holder = paramViewHolder;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        if (StorePatternCodeAdapter.getItemClickListener(this.holder.adapter) != null) {
            StorePatternCodeAdapter.getItemClickListener(this.holder.adapter).onItemClick(this.position);
        }
    }
}
