package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryAlbum;

public class GalleryMediaAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stronglock_imv_gallery)
        ImageView img;
        @BindView(R.id.stronglock_tv_albums)
        TextView tvAlbum;

        GalleryAlbum album;

        GalleryMediaAdapter adapter;

        public GalleryMediaAdapter$ViewHolder(GalleryMediaAdapter adapter, View itemView) {
            super(itemView);

            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The album is the one from the most recent bind. The tap is ignored while no listener is
         * set.
         */
        @OnClick(R.id.stronglock_cv_container)
        public void onClick(View v) {
            if (v.getId() == R.id.stronglock_cv_container) {
                if (adapter.listener != null)
                    adapter.listener.onAlbumClick(this.album);
            }
        }
    }
