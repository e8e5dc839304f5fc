/*
 * Lists GalleryAlbum entries as rows with a video thumbnail and the album name. Each bind starts a
 * VideoThumbnailTask for the album path on AsyncTask's shared thread pool, so several rows can
 * load thumbnails in parallel rather than one after another. A tap on a row hands the album stored
 * in its holder to the listener, if one is set.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.GalleryAlbum;
import unnamed.VideoThumbnailTask;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
public final class GalleryVideoAdapter extends RecyclerView.Adapter {
    public GalleryVideoAdapter.ItfGalleryVideoListener listener;
    private ArrayList<GalleryAlbum> items;

    public GalleryVideoAdapter(Context context, ArrayList<GalleryAlbum> arrAlbum) {
        this.items = arrAlbum;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View cv = inflater.inflate(R.layout.view_gall_video, parent, false);
        return new GalleryVideoAdapter.ViewHolder(this, cv);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GalleryVideoAdapter.ViewHolder cHolder = (GalleryVideoAdapter.ViewHolder) holder;
        cHolder.media = items.get(position);
        // A new task starts on every bind, including rebinds of a recycled holder, with the
        // album's path as its single argument.
        new VideoThumbnailTask(cHolder.imgThumb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{cHolder.media.path});
        cHolder.tvAlbums.setText(cHolder.media.name);
    }

    public interface ItfGalleryVideoListener {
        void onVideoClick(GalleryAlbum item);
    }

    @SuppressWarnings("ALL")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on each bind, this is the album that a tap reports.
         */
        GalleryAlbum media;
        @BindView(R.id.stronglock_imv_gallery_left)
        ImageView imgThumb;
        @BindView(R.id.stronglock_tv_albums_left)
        TextView tvAlbums;

        private GalleryVideoAdapter adapter;

        public ViewHolder(GalleryVideoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.stronglock_cv_container})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_cv_container:
                    if (adapter.listener != null) {
                        // media is whatever the last onBindViewHolder stored, so the listener gets
                        // the album currently shown in this row.
                        adapter.listener.onVideoClick(media);
                    }
                    break;
            }
        }

    }
}
