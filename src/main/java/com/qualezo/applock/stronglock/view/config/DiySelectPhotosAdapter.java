/*
 * Shows gallery photos in a RecyclerView list. Each cell shows the image and a name, and shows a
 * cover and a delete icon only when the item is selected. Taps on a cell or on its delete icon go
 * from the ViewHolder back through the adapter to the listener, carrying the item last bound to
 * that holder.
 */
package com.qualezo.applock.stronglock.view.config;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.GalleryMediaItem;
import unnamed.AppLockHelper;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
/**
 * Adapter displays photos.
 */
public final class DiySelectPhotosAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Set from outside the class. While it is null, taps are ignored.
     */
    DiySelectPhotosAdapter.ItfSelectPhotoListener listener;

    /**
     * The constructor stores the caller's list itself, so later changes by the caller are what get
     * bound.
     */
    private ArrayList<GalleryMediaItem> photos;

    public DiySelectPhotosAdapter(Context context, ArrayList<GalleryMediaItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty.
        if (photos != null) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo_pickup, parent, false);
        return new DiySelectPhotosAdapter.ViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiySelectPhotosAdapter.ViewHolder vh = (DiySelectPhotosAdapter.ViewHolder) holder;
        GalleryMediaItem data = photos.get(position);
        // The item is stored on the holder so that a later tap reports the item this cell
        // currently shows.
        vh.photo = data;

        // The image is loaded by the item's uniqueId, and the name label shows its thumbnailPath.
        AppLockHelper.loadImage(vh.adapter.context, vh.photo.uniqueId, vh.imgPhoto);
        vh.tvName.setText(vh.photo.thumbnailPath);
        // The selected flag controls both the cover and the delete icon together.
        vh.imgCover.setVisibility(data.selected
                ? View.VISIBLE : View.GONE);
        vh.imgDele.setVisibility(data.selected
                ? View.VISIBLE : View.GONE);
    }

    public interface ItfSelectPhotoListener {
            void onPhotoSelected(GalleryMediaItem item);
            void onPhotoDeleted(GalleryMediaItem item);
        }

    /**
     * View holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stronglock_imv_photo)
        ImageView imgPhoto;
        @BindView(R.id.stronglock_imv_covert)
        ImageView imgCover;
        @BindView(R.id.stronglock_tv_name)
        TextView tvName;
        @BindView(R.id.stronglock_img_delete_item_diy_photo_select)
        ImageView imgDele;
        DiySelectPhotosAdapter adapter;
        GalleryMediaItem photo;

        /**
         * Constructor.
         *
         * @param adapter View adapter.
         * @param v       View.
         */
        public ViewHolder(DiySelectPhotosAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            ButterKnife.bind(this, v);
        }

        /**
         * No ids are given here; the binding class attaches this handler to the container and to
         * the delete icon.
         */
        @OnClick
        public void onClick(View v) {
            switch (v.getId()) {
                // A tap on the whole cell selects the photo, and a tap on the delete icon deletes
                // it, both reported through the adapter's listener.
                case R.id.stronglock_cv_container:
                    if (adapter.listener != null)
                        adapter.listener.onPhotoSelected(photo);
                    break;
                case R.id.stronglock_img_delete_item_diy_photo_select:
                    if (adapter.listener != null) {
                        adapter.listener.onPhotoDeleted(photo);
                    }
                    break;
            }
        }

    }
}
