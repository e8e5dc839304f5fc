/*
 * Sends each click that BaseClickListener passes to doClick on to the SelectVideoAdapter view
 * holder's onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.hub.SelectVideoAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.SelectVideoAdapter$ViewHolder_ViewBinding;

public final class SelectVideoClickListener extends BaseClickListener {
    private SelectVideoAdapter.ViewHolder holder;

    public SelectVideoClickListener(SelectVideoAdapter$ViewHolder_ViewBinding binding, SelectVideoAdapter.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.onClick(v);
    }
}
