/*
 * Forwards each click accepted by BaseClickListener.onSafeClick to the vault media view holder's
 * onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter.ViewHolder;
import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter$ViewHolder_ViewBinding;

public final class ViewHolderClickListener extends BaseClickListener {

    private ViewHolder holder;

    /**
     * Only the holder is kept.
     */
    public ViewHolderClickListener(DetailMediaInVaultAdapter$ViewHolder_ViewBinding binding, ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        holder.onClick(v);
    }

}
