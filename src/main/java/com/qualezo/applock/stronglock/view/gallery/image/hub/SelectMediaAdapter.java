/*
 * Backs a media picker grid where each tap toggles whether an item is chosen. onBindViewHolder
 * draws the thumbnail and the name, a cover for selected items and a video badge. The holder's
 * onClick flips item.selected on the item and reports it. The list is the caller's own, so
 * selection changes are visible to whoever holds it.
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
import unnamed.Logger;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.utility.UtilsLib;
import java.io.File;
public final class SelectMediaAdapter extends RecyclerView.Adapter {
    public SelectMediaAdapter.ItfSelectPhotoListener listener;
    Context context;
    private ArrayList<GalleryMediaItem> items;

    public SelectMediaAdapter(Context context, ArrayList<GalleryMediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pick_a_photo, parent, false);
        return new SelectMediaAdapter.ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectMediaAdapter.ViewHolder mHolder = (SelectMediaAdapter.ViewHolder) holder;

        // Stored so that onClick acts on this position's item after the holder is recycled.
        mHolder.item = items.get(position);
        //show thumbnail
        AppLockHelper.loadImage(mHolder.adapter.context, mHolder.item.uniqueId, mHolder.imgPhoto);
        mHolder.tvName.setText(mHolder.item.thumbnailPath);
        Logger.log("DEVLOG: " + mHolder.item.thumbnailPath + "|" + mHolder.item.selected);
        // Cover visibility mirrors item.selected on every bind, so a reused row never keeps a
        // previous item's cover.
        mHolder.imgCover.setVisibility(mHolder.item.selected ? View.VISIBLE : View.GONE);
        mHolder.ivVideo.setVisibility(mHolder.item.isVideo() ? View.VISIBLE : View.GONE);
    }

    public interface ItfSelectPhotoListener {
            void onItemSelected(GalleryMediaItem item);
        }

    public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.stronglock_imv_photo)
            ImageView imgPhoto;
            @BindView(R.id.stronglock_imv_cover)
            ImageView imgCover;
            @BindView(R.id.stronglock_tv_name)
            TextView tvName;
            @BindView(R.id.stronglock_iv_is_video)
            ImageView ivVideo;

            GalleryMediaItem item;

            SelectMediaAdapter adapter;

            public ViewHolder(SelectMediaAdapter adapter, View itemView) {
                super(itemView);

                this.adapter = adapter;
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.stronglock_cv_container)
            public void onClick(View v) {
                if (v.getId() == R.id.stronglock_cv_container) {
                    //reject empty files
                    if (new File(this.item.uniqueId).length() == 0) {
                        UtilsLib.showToast(this.adapter.context, this.adapter.context.getString(R.string.stronglock_msg_alert_select_bad_file));
                        return;
                    }
                    // The flag flips even with no listener, but the cover updates and the listener
                    // is told only when one is set. For example, with a listener set, an
                    // unselected item that is tapped becomes selected, shows its cover and is
                    // passed to onItemSelected.
                    this.item.selected = !this.item.selected;
                    if (this.adapter.listener != null) {
                        imgCover.setVisibility(item.selected ? View.VISIBLE : View.GONE);
                        adapter.listener.onItemSelected(this.item);
                    }
                }
            }
        }
}
