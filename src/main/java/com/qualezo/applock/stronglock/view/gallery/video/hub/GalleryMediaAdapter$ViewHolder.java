package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryAlbum;

@SuppressWarnings("ALL")
public class GalleryMediaAdapter$ViewHolder extends RecyclerView.ViewHolder {
    GalleryMediaAdapter adapter;
    GalleryAlbum media;
    @BindView(R.id.stronglock_imv_gallery)
    ImageView img;
    @BindView(R.id.stronglock_iv_has_video)
    ImageView ivHasVideo;
    @BindView(R.id.stronglock_tv_albums)
    TextView tvAlbum;
    @BindView(R.id.stronglock_tv_count)
    TextView tvCount;

    public GalleryMediaAdapter$ViewHolder(GalleryMediaAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.stronglock_cv_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_cv_container:
                // Taps are ignored while no listener is set.
                if (adapter.listener != null) {
                    // Reports the album from the latest bind, so a recycled holder reports its
                    // current row.
                    adapter.listener.onMediaClick(media);
                }
                break;
        }
    }
}
