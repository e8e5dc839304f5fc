/*
 * Sends each click on the more button on to the DetailVideoInVaultAdapter view holder's openMore,
 * not its onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter$ViewHolder_ViewBinding;

public final class VaultVideoMoreClickListener extends BaseClickListener {
    private DetailVideoInVaultAdapter.ViewHolder holder;

    public VaultVideoMoreClickListener(DetailVideoInVaultAdapter$ViewHolder_ViewBinding binding, DetailVideoInVaultAdapter.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.openMore();
    }
}
