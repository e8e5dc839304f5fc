/*
 * Shows vault videos in a RecyclerView, one row per GalleryMediaItem, with an asynchronously
 * loaded thumbnail, the item's thumbnailPath as its title and a selection checkbox. The public
 * selectionMode flag decides whether rows show the checkbox or the more-options button. The holder
 * routes row taps to the listener, as a selection toggle or an item click. The static getters let
 * the holder and outside listeners reach the adapter's private context and listener.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppLockHelper;
import unnamed.GalleryMediaItem;
import unnamed.VaultVideoPopupMenuListener;
import unnamed.VideoThumbnailTask;

public final class DetailVideoInVaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public ItfDetailVideoInVaultListener listener;
    /**
     * The constructor stores the caller's list reference, and the adapter reads and writes its
     * items' selected flags directly.
     */
    ArrayList<GalleryMediaItem> items;
    public boolean selectAll;
    public boolean selectionMode;

    public static ItfDetailVideoInVaultListener getListener(DetailVideoInVaultAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(DetailVideoInVaultAdapter adapter) {
        return adapter.context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder baseHolder = (ViewHolder) holder;
        baseHolder.item = baseHolder.adapter.items.get(position);
        // A new thumbnail task starts on the shared thread pool on every bind, keyed by the item's
        // path in uniqueId.
        new VideoThumbnailTask(baseHolder.imgCenter, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{baseHolder.item.uniqueId});
        baseHolder.tvNameCenter.setText(baseHolder.item.thumbnailPath);
        baseHolder.ckbSelectCenter.setChecked(baseHolder.item.selected);
        // The checkbox and the more button are mutually exclusive: selection mode shows the
        // checkbox and hides the button, and normal mode does the reverse. A change to
        // selectionMode shows on a row only once it is bound again.
        if (baseHolder.adapter.selectionMode) {
            AppLockHelper.setVisibility(View.VISIBLE, new View[]{baseHolder.ckbSelectCenter});
            AppLockHelper.setVisibility(View.GONE, new View[]{baseHolder.btnOpenMore});
            return;
        }
        AppLockHelper.setVisibility(View.GONE, new View[]{baseHolder.ckbSelectCenter});
        AppLockHelper.setVisibility(View.VISIBLE, new View[]{baseHolder.btnOpenMore});
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.view_protect_video, parent, false));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    public DetailVideoInVaultAdapter(Context context, ArrayList<GalleryMediaItem> items) {
        this.context = context;
        this.items = items;
        this.selectionMode = false;
        this.selectAll = false;
    }

    /**
     * Copies selectAll into every item, rebinds all rows, then reports the whole list. It needs a
     * non-null list and listener, since neither is checked here.
     */
    public void applySelectAll() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((GalleryMediaItem) it.next()).selected = this.selectAll;
        }
        notifyDataSetChanged();
        this.listener.onSelectAllChanged(this.items);
    }

    public interface ItfDetailVideoInVaultListener {
        void onItemClick(GalleryMediaItem mediaFile);

        void onItemSelectionChanged(GalleryMediaItem mediaFile);

        void onSelectAllChanged(ArrayList<GalleryMediaItem> arrayList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final DetailVideoInVaultAdapter adapter;
        @BindView(R.id.stronglock_open_more)
        ImageButton btnOpenMore;
        @BindView(R.id.stronglock_ckb_select_center)
        AppCompatCheckBox ckbSelectCenter;
        /**
         * Set in onBindViewHolder, so clicks and the popup listener see the item bound to this row
         * most recently.
         */
        GalleryMediaItem item;
        @BindView(R.id.stronglock_imv_video_center)
        ImageView imgCenter;
        @BindView(R.id.stronglock_tv_name_video_center)
        TextView tvNameCenter;

        public static GalleryMediaItem getItem(ViewHolder holder) {
            return holder.item;
        }

        public ViewHolder(DetailVideoInVaultAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.stronglock_cv_container)
        public void onClick(View view) {
            // With no listener set, taps are ignored, including in selection mode, where the
            // checkbox is then not toggled.
            if (DetailVideoInVaultAdapter.getListener(this.adapter) == null) {
                return;
            }
            if (view.getId() == R.id.stronglock_cv_container) {
                if (this.adapter.selectionMode) {
                    // A tap flips the checkbox and copies its new state into the item, so the list
                    // and the view agree before the listener is told.
                    this.ckbSelectCenter.setChecked(!this.ckbSelectCenter.isChecked());
                    this.item.selected = this.ckbSelectCenter.isChecked();
                    DetailVideoInVaultAdapter.getListener(this.adapter).onItemSelectionChanged(this.item);
                    return;
                }
                DetailVideoInVaultAdapter.getListener(this.adapter).onItemClick(this.item);
            }
        }

        @OnClick(R.id.stronglock_open_more)
        public void openMore() {
            // The popup is anchored to the more button, and its menu clicks go to a listener built
            // from this holder.
            PopupMenu menu = new PopupMenu(DetailVideoInVaultAdapter.getContext(this.adapter), this.btnOpenMore);
            menu.getMenuInflater().inflate(R.menu.option_open_media_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(new VaultVideoPopupMenuListener(this));
            menu.show();
        }
    }
}
