/*
 * Click listener for an installed-app row that forwards each click to the row's view holder,
 * passing the clicked view so the holder's onClick can tell which control was pressed.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.home.InstalledAppsAdapter;
import com.qualezo.applock.stronglock.view.home.InstalledAppsAdapter$AppViewHolder_ViewBinding;

public final class AppViewHolderPrimaryClickListener extends BaseClickListener {
    private InstalledAppsAdapter.AppViewHolder target;

    public AppViewHolderPrimaryClickListener(InstalledAppsAdapter$AppViewHolder_ViewBinding binding, InstalledAppsAdapter.AppViewHolder holder) {
        this.target = holder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
