/*
 * Feeds a RecyclerView with vault media rows. Each row shows either a more button in normal mode
 * or a checkbox in selection mode. onBindViewHolder copies an item's state onto the views and
 * keeps the item on the holder, so the holder's click handler can change item.selected and report
 * it through the listener. selectionMode and allSelected are public and stay false after
 * construction unless a caller sets them. The caller then redraws through updateSelectAll or
 * notifyDataSetChanged.
 */
package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.GalleryMediaItem;
import unnamed.AppLockHelper;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.PopupMenu;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import unnamed.MediaMenuItemClickListener;
public final class DetailMediaInVaultAdapter extends RecyclerView.Adapter {

    private Context context;
    public DetailMediaInVaultAdapter.ItfDetailPhotoInVaultListener listener;
    /**
     * The caller's list is stored, not copied, so rows read it and updateSelectAll mutates it
     * directly.
     */
    ArrayList<GalleryMediaItem> items;
    public boolean selectionMode;
    public boolean allSelected;
    public boolean refreshEnabled;

    /**
     * Static accessors for the listener and the context; openMore reaches the context through
     * getContext.
     */
    public static DetailMediaInVaultAdapter.ItfDetailPhotoInVaultListener getListener(DetailMediaInVaultAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(DetailMediaInVaultAdapter adapter) {
        return adapter.context;
    }

    public DetailMediaInVaultAdapter(Context context, ArrayList<GalleryMediaItem> items) {
        this.context = context;
        this.items = items;
        this.selectionMode = false;
        this.allSelected = false;
        this.refreshEnabled = false;
    }

    /**
     * Copies allSelected onto every item, redraws all rows, then reports the whole list. The
     * listener must be set before this is called because it is used without a null check.
     */
    public void updateSelectAll() {
        for (GalleryMediaItem item : items) {
            item.selected = allSelected;
        }
        notifyDataSetChanged();
        listener.onItemsChanged(items);
    }

    @Override
    public final int getItemCount() {
        // A null list shows an empty view instead of failing.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate with attachToRoot false because RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_protect_photo, parent, false);
        return new DetailMediaInVaultAdapter.ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailMediaInVaultAdapter.ViewHolder viewHolder = (DetailMediaInVaultAdapter.ViewHolder) holder;

        // Keeping the item on the holder lets onClick toggle the same object that the list holds.
        viewHolder.item = items.get(position);
        viewHolder.item.isPhoto();
        //show thumbnail
        AppLockHelper.loadCachedImage(context, viewHolder.item.uniqueId, viewHolder.imvPhoto);
        viewHolder.tvName.setText(viewHolder.item.thumbnailPath);

        // The checkbox is reset on every bind because holders are reused across positions. Without
        // this, a recycled row would show another item's tick.
        viewHolder.ckbSelect.setChecked(viewHolder.item.selected);
        // selectionMode is read through the holder's adapter, which is this instance. Selection
        // mode hides the more button, so a tap only toggles the checkbox.
        if (viewHolder.adapter.selectionMode) {
            AppLockHelper.setVisibility(View.VISIBLE, viewHolder.ckbSelect);
            AppLockHelper.setVisibility(View.GONE, viewHolder.btnOpenMore);
        } else {
            AppLockHelper.setVisibility(View.GONE, viewHolder.ckbSelect);
            AppLockHelper.setVisibility(View.VISIBLE, viewHolder.btnOpenMore);
        }

        // The video badge is set on every bind so that recycled rows match their current item.
        viewHolder.ivVideo.setVisibility(viewHolder.item.isVideo() ? View.VISIBLE : View.GONE);
    }

    public interface ItfDetailPhotoInVaultListener {
        void onItemClick(GalleryMediaItem item);

        void onItemSelected(GalleryMediaItem item);

        void onItemsChanged(ArrayList<GalleryMediaItem> items);
    }

    /**
     * Holds one row. The generated binding fills its fields during ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
            public final DetailMediaInVaultAdapter adapter;

            @BindView(R.id.stronglock_imv_photo)
            ImageView imvPhoto;
            @BindView(R.id.stronglock_tv_name)
            TextView tvName;
            @BindView(R.id.stronglock_ckb_select)
            AppCompatCheckBox ckbSelect;
            @BindView(R.id.stronglock_iv_video)
            ImageView ivVideo;
            @BindView(R.id.stronglock_open_more)
            ImageButton btnOpenMore;

            GalleryMediaItem item;

            public static GalleryMediaItem getItem(ViewHolder holder) {
                return holder.item;
            }

            public ViewHolder(DetailMediaInVaultAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.stronglock_cv_container)
            public void onClick(View v) {
                // With no listener, taps do nothing, not even the checkbox toggle.
                if (adapter.listener == null) return;
                if (v.getId() == R.id.stronglock_cv_container) {
                    if (adapter.selectionMode) {
                        // For example, in selection mode with the box unchecked, a tap checks it,
                        // sets item.selected to true and calls onItemSelected. A second tap
                        // reverses both.
                        ckbSelect.setChecked(!ckbSelect.isChecked());
                        this.item.selected = ckbSelect.isChecked();
                        adapter.listener.onItemSelected(this.item);
                    } else {
                        adapter.listener.onItemClick(this.item);
                    }
                }
            }

            @OnClick(R.id.stronglock_open_more)
            public void openMore() {
                // The popup is anchored to the more button, and its menu clicks go to a listener
                // built with this holder.
                PopupMenu popupMenu = new PopupMenu(DetailMediaInVaultAdapter.getContext(adapter), btnOpenMore);
                popupMenu.getMenuInflater().inflate(R.menu.option_open_media_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MediaMenuItemClickListener(this));
                popupMenu.show();
            }
        }
}
