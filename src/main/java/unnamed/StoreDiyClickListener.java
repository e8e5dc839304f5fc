/*
 * Click handler for one DIY store cell. It plays the shared fade animation on the clicked view,
 * then passes the position captured at construction to the adapter's item click listener, if one
 * is set.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.lookedapp.StoreDiyAdapter;

public final class StoreDiyClickListener implements View.OnClickListener {
	private int position;
    private StoreDiyViewHolder holder;

    public StoreDiyClickListener(StoreDiyViewHolder paramViewHolder, int paramInt) {
        this.holder = paramViewHolder;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        if (StoreDiyAdapter.getItemClickListener(this.holder.adapter) != null) {
            StoreDiyAdapter.getItemClickListener(this.holder.adapter).onItemClick(this.position);
        }
    }
}
