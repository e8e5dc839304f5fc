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
import unnamed.Logger;

/**
 * Picker grid adapter. Whether an item is picked is stored in its selected flag, so recycled rows
 * can redraw it.
 */
public final class SelectMediaAdapter extends RecyclerView.Adapter {
    public SelectMediaAdapter$ItfSelectPhotoListener listener;
    Context context;
    private ArrayList<GalleryMediaItem> items;

    public SelectMediaAdapter(Context context, ArrayList<GalleryMediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null item list is shown as empty.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pick_a_photo, parent, false);
        return new SelectMediaAdapter$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectMediaAdapter$ViewHolder mHolder = (SelectMediaAdapter$ViewHolder) holder;

        mHolder.item = items.get(position);
        //show thumbnail
        ViewUtils2.loadImage(mHolder.adapter.context, mHolder.item.uniqueId, mHolder.imgPhoto);
        mHolder.tvName.setText(mHolder.item.thumbnailPath);
        Logger.log("DEVLOG: " + mHolder.item.thumbnailPath + "|" + mHolder.item.selected);
        // The cover overlay marks a picked item. It is reset on every bind so a recycled row does
        // not show the previous item's state.
        mHolder.imgCover.setVisibility(mHolder.item.selected ? View.VISIBLE : View.GONE);
        mHolder.ivVideo.setVisibility(mHolder.item.isVideo() ? View.VISIBLE : View.GONE);
    }
}
