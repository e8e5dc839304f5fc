/*
 * Handles the two menu entries of a vault media item's popup menu.
 */
package unnamed;

import android.support.v7.widget.PopupMenu.OnMenuItemClickListener;
import android.view.MenuItem;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter;
import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter.ViewHolder;

public final class MediaMenuItemClickListener implements OnMenuItemClickListener {

    private ViewHolder holder;

    public MediaMenuItemClickListener(ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item id, including ids that match no case, so the menu treats
        // every click as handled.
        switch (item.getItemId()) {
            case R.id.stronglock_open:
                // Open goes through the adapter's item listener and does nothing when no listener
                // is set.
                if (DetailMediaInVaultAdapter.getListener(holder.adapter) != null) {
                    DetailMediaInVaultAdapter.getListener(holder.adapter).onItemClick(ViewHolder.getItem(holder));
                }
                break;

            case R.id.stronglock_open_with:
                // Open-with skips the adapter's listener and passes the adapter's context and the
                // holder's item to AppLockHelper.openMedia.
                AppLockHelper.openMedia(DetailMediaInVaultAdapter.getContext(holder.adapter), ViewHolder.getItem(holder));
                break;
        }
        return true;
    }
}
