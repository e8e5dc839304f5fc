package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.GalleryMediaItem;
import unnamed.ViewUtils2;

/**
 * Grid adapter for media already in the vault. Selection state is kept on each item's selected
 * flag, not in the adapter, so it survives view recycling.
 */
public final class DetailMediaInVaultAdapter extends RecyclerView.Adapter {

    private Context context;
    public DetailMediaInVaultAdapter$ItfDetailPhotoInVaultListener listener;
    ArrayList<GalleryMediaItem> items;
    public boolean selectMode;
    public boolean selectAll;
    public boolean pendingUpdate;

    public static DetailMediaInVaultAdapter$ItfDetailPhotoInVaultListener getListener(DetailMediaInVaultAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(DetailMediaInVaultAdapter adapter) {
        return adapter.context;
    }

    public DetailMediaInVaultAdapter(Context context, ArrayList<GalleryMediaItem> items) {
        this.context = context;
        this.items = items;
        this.selectMode = false;
        this.selectAll = false;
        this.pendingUpdate = false;
    }

    /**
     * Copies selectAll onto every item, redraws all rows, then reports the whole list. The
     * listener must be set before this is called because it is used without a null check.
     */
    public void applySelectAll() {
        for (GalleryMediaItem item : items) {
            item.selected = selectAll;
        }
        notifyDataSetChanged();
        listener.onItemsChanged(items);
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as an empty grid.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_protect_photo, parent, false);
        return new DetailMediaInVaultAdapter$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailMediaInVaultAdapter$ViewHolder viewHolder = (DetailMediaInVaultAdapter$ViewHolder) holder;

        viewHolder.item = items.get(position);
        viewHolder.item.isPhoto();
        //show thumbnail
        ViewUtils2.loadCachedImage(context, viewHolder.item.uniqueId, viewHolder.imvPhoto);
        viewHolder.tvName.setText(viewHolder.item.thumbnailPath);

        // Set on every bind because holders are recycled; a reused row would otherwise keep the
        // previous item's check state.
        viewHolder.ckbSelect.setChecked(viewHolder.item.selected);
        // Select mode swaps the checkbox in for the more button, so the two are never visible
        // together.
        if (viewHolder.adapter.selectMode) {
            ViewUtils2.setVisibility(View.VISIBLE, viewHolder.ckbSelect);
            ViewUtils2.setVisibility(View.GONE, viewHolder.btnOpenMore);
        } else {
            ViewUtils2.setVisibility(View.GONE, viewHolder.ckbSelect);
            ViewUtils2.setVisibility(View.VISIBLE, viewHolder.btnOpenMore);
        }

        viewHolder.ivVideo.setVisibility(viewHolder.item.isVideo() ? View.VISIBLE : View.GONE);
    }
}
