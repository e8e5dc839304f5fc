/*
 * Sends each click that BaseClickListener passes to doClick on to the GalleryMediaAdapter view
 * holder's onClick. The holder then decides what the clicked view does.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryMediaAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryMediaAdapter$ViewHolder_ViewBinding;

public final class GalleryMediaClickListener2 extends BaseClickListener {
    private GalleryMediaAdapter.ViewHolder holder;

    public GalleryMediaClickListener2(GalleryMediaAdapter$ViewHolder_ViewBinding binding, GalleryMediaAdapter.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.onClick(v);
    }
}
