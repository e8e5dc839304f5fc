/*
 * Forwards a click from the view wired by the theme MyViewHolder binding to the holder's own
 * onClick, keeping only a reference to the holder.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.lookedapp.ThemeAdapter.MyViewHolder;
import com.qualezo.applock.stronglock.view.lookedapp.ThemeAdapter$MyViewHolder_ViewBinding;

public final class ThemeViewHolderClickListener extends BaseClickListener {
    private MyViewHolder holder;

    public ThemeViewHolderClickListener(ThemeAdapter$MyViewHolder_ViewBinding baseViewHolder_ViewBinding, MyViewHolder baseViewHolder) {
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onClick(view);
    }
}
