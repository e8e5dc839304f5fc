/*
 * Forwards a click on a DIY photo selection item to the item's view holder, in the same way as the
 * other DIY photo handler, leaving the action to the holder's onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.config.DiySelectPhotosAdapter;
import com.qualezo.applock.stronglock.view.config.DiySelectPhotosAdapter.ViewHolder;
import com.qualezo.applock.stronglock.view.config.DiySelectPhotosAdapter$ViewHolder_ViewBinding;

public final class DiySelectPhotosItemClickHandlerAlt extends BaseClickListener {

    private DiySelectPhotosAdapter.ViewHolder holder;

    public DiySelectPhotosItemClickHandlerAlt (DiySelectPhotosAdapter$ViewHolder_ViewBinding viewBinding, DiySelectPhotosAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
