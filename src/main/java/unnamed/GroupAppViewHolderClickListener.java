/*
 * Forwards a click on a group row to the group view holder's onGroupItemClick; unlike the app row
 * listeners, the clicked view is not passed on, so the holder reacts the same way whatever was
 * pressed.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.home.InstalledAppsAdapter;
import com.qualezo.applock.stronglock.view.home.InstalledAppsAdapter$GroupAppViewHolder_ViewBinding;

public final class GroupAppViewHolderClickListener extends BaseClickListener {
    private InstalledAppsAdapter.GroupAppViewHolder target;

    public GroupAppViewHolderClickListener(InstalledAppsAdapter$GroupAppViewHolder_ViewBinding binding, InstalledAppsAdapter.GroupAppViewHolder holder) {
        this.target = holder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onGroupItemClick();
    }
}
