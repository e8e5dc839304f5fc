/*
 * Sends each click that BaseClickListener passes to doClick on to the DetailVideoInVaultAdapter
 * view holder's onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter$ViewHolder_ViewBinding;

public final class VaultVideoClickListener extends BaseClickListener {
    private DetailVideoInVaultAdapter.ViewHolder holder;

    public VaultVideoClickListener(DetailVideoInVaultAdapter$ViewHolder_ViewBinding binding, DetailVideoInVaultAdapter.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.onClick(v);
    }
}
