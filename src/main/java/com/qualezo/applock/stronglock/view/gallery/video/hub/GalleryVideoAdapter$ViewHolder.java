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
public class GalleryVideoAdapter$ViewHolder extends RecyclerView.ViewHolder {
    GalleryAlbum media;
    @BindView(R.id.stronglock_imv_gallery_left)
    ImageView imgThumb;
    @BindView(R.id.stronglock_tv_albums_left)
    TextView tvAlbums;

    private GalleryVideoAdapter adapter;

    public GalleryVideoAdapter$ViewHolder(GalleryVideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.stronglock_cv_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_cv_container:
                // Taps are ignored while no listener is set. Otherwise the album from the latest
                // bind is reported.
                if (adapter.listener != null) {
                    adapter.listener.onVideoClick(media);
                }
                break;
        }
    }

}
