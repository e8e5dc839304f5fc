package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter;

public final class VaultVideoPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    private DetailVideoInVaultAdapter.ViewHolder holder;

    public VaultVideoPopupMenuListener(DetailVideoInVaultAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Open goes to the adapter's listener and is skipped when none is set. Open with passes
        // the item to AppLockHelper.openMedia. Every id, even an unknown one, is reported as handled.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.stronglock_open) {
            if (itemId == R.id.stronglock_open_with) {
                AppLockHelper.openMedia(DetailVideoInVaultAdapter.getContext(this.holder.adapter), DetailVideoInVaultAdapter.ViewHolder.getItem(this.holder));
            }
        } else if (DetailVideoInVaultAdapter.getListener(this.holder.adapter) != null) {
            DetailVideoInVaultAdapter.getListener(this.holder.adapter).onItemClick(DetailVideoInVaultAdapter.ViewHolder.getItem(this.holder));
        }
        return true;
    }
}
