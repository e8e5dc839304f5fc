/*
 * Opens the vault media holder's extra options through openMore when a click passes
 * BaseClickListener.onSafeClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter.ViewHolder;
import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter$ViewHolder_ViewBinding;

public final class ViewHolderOpenMoreClickListener extends BaseClickListener {

    private ViewHolder holder;

    public ViewHolderOpenMoreClickListener(DetailMediaInVaultAdapter$ViewHolder_ViewBinding binding, ViewHolder holder) {
        // Only the holder is kept.
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        holder.openMore();
    }

}
