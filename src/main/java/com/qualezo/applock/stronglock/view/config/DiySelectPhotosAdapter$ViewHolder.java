package com.qualezo.applock.stronglock.view.config;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryMediaItem;

/**
 * View holder.
 */
public class DiySelectPhotosAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.stronglock_imv_photo)
    ImageView imgPhoto;
    @BindView(R.id.stronglock_imv_covert)
    ImageView imgCover;
    @BindView(R.id.stronglock_tv_name)
    TextView tvName;
    @BindView(R.id.stronglock_img_delete_item_diy_photo_select)
    ImageView imgDele;
    /**
     * Read at click time, so a listener set after binding still works.
     */
    DiySelectPhotosAdapter adapter;
    /**
     * Set in onBindViewHolder; null until the holder is first bound.
     */
    GalleryMediaItem photo;

    /**
     * Constructor.
     *
     * @param adapter View adapter.
     * @param v       View.
     */
    public DiySelectPhotosAdapter$ViewHolder(DiySelectPhotosAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        ButterKnife.bind(this, v);
    }

    /**
     * Clicks are dropped while the adapter has no listener.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // A card tap selects the photo; the delete icon removes it.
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
