/*
 * Forwards each click accepted by BaseClickListener.onSafeClick to the gallery media view holder's
 * onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.hub.GalleryMediaAdapter.ViewHolder;
import com.qualezo.applock.stronglock.view.gallery.image.hub.GalleryMediaAdapter$ViewHolder_ViewBinding;

public final class GalleryMediaClickListener extends BaseClickListener {

    private ViewHolder holder;

    /**
     * Only the holder is kept.
     */
    public GalleryMediaClickListener(GalleryMediaAdapter$ViewHolder_ViewBinding binding, ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        holder.onClick(v);
    }

}
