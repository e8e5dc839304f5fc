/*
 * Holds one pattern or passcode store grid cell. The constructor finds the preview image, the
 * check-mark image and the clickable container in the item view, and keeps the owning adapter.
 * StorePatternCodeClickListener uses that adapter to reach the item click listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.lookedapp.StorePatternCodeAdapter;

public final class StorePatternCodeViewHolder extends RecyclerView.ViewHolder {
	public ImageView checkImage;
	public ImageView previewImage;
	/** The clickable cell; the adapter sets the selection listener on it. */
	public View containerView;
    public final StorePatternCodeAdapter adapter;
    /**
     * This field hides the inherited itemView and is set to the same view in the constructor.
     */
    public View itemView;

	public StorePatternCodeViewHolder(StorePatternCodeAdapter paramStoreDiyStyleAdapter, View itemView) {
		super(itemView);
        this.adapter = paramStoreDiyStyleAdapter;
		this.itemView = itemView;
        this.previewImage = (ImageView) itemView.findViewById(R.id.stronglock_img_item_theme_preview);
        this.checkImage = (ImageView) itemView.findViewById(R.id.stronglock_img_item_them_check);
        this.containerView = itemView.findViewById(R.id.stronglock_cv_container);
    }
}
