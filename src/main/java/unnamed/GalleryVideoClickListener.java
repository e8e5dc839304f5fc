/*
 * Sends each click that BaseClickListener passes to doClick on to the GalleryVideoAdapter view
 * holder's onClick. The holder then handles the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryVideoAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryVideoAdapter$ViewHolder_ViewBinding;

public final class GalleryVideoClickListener extends BaseClickListener {
    private GalleryVideoAdapter.ViewHolder holder;

    public GalleryVideoClickListener(GalleryVideoAdapter$ViewHolder_ViewBinding binding, GalleryVideoAdapter.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.onClick(v);
    }
}
