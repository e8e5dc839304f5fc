/*
 * Forwards each click accepted by BaseClickListener.onSafeClick to the select-media view holder's
 * onClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.hub.SelectMediaAdapter.ViewHolder;
import com.qualezo.applock.stronglock.view.gallery.image.hub.SelectMediaAdapter$ViewHolder_ViewBinding;

public final class SelectMediaClickListener extends BaseClickListener {

    private ViewHolder holder;

    /**
     * Only the holder is kept.
     */
    public SelectMediaClickListener(SelectMediaAdapter$ViewHolder_ViewBinding binding, ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        holder.onClick(v);
    }

}
