/*
 * Shows a list of GalleryAlbum entries as rows, each with a cached cover image, the album name,
 * how many items it holds and a badge when any item is a video. onCreateViewHolder inflates a row
 * and binds its views into a ViewHolder. onBindViewHolder fills that holder from the album at the
 * given position. A tap on the row's container goes through the holder to the adapter's listener,
 * along with the album last bound to that holder.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import unnamed.AppLockHelper;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
public final class GalleryMediaAdapter extends RecyclerView.Adapter {
    /**
     * When true, the next row bound asks loadCachedImage to refresh; onBindViewHolder clears it
     * right after that first use, so setting it affects one row only.
     */
    public boolean needsRefresh = false;
    public GalleryMediaAdapter.ItfGalleryMediaListener listener;
    Context context;
    private ArrayList<GalleryAlbum> items;

    public GalleryMediaAdapter(Context context, ArrayList<GalleryAlbum> arrGallery) {
        this.context = context;
        this.items = arrGallery;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and items.get is never
        // reached.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View cv = inflater.inflate(R.layout.view_gall_media, parent, false);
        return new GalleryMediaAdapter.ViewHolder(this, cv);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryMediaAdapter.ViewHolder viewHolder = (GalleryMediaAdapter.ViewHolder) holder;
        viewHolder.media = items.get(position);
        AppLockHelper.loadCachedImage(viewHolder.adapter.context, viewHolder.media.path, viewHolder.img, needsRefresh);
        viewHolder.tvAlbum.setText(viewHolder.media.name);
        needsRefresh = false;
        // Show the video badge when the album holds at least one video
        boolean hasVideo = false;
        // The scan stops at the first video; an album with no items leaves the badge hidden.
        for (GalleryMediaItem item : viewHolder.media.getItems()) {
            if (".video".equals(item.mediaType)) {
                hasVideo = true;
                break;
            }
        }
        viewHolder.ivHasVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        // Concatenating with an empty string turns the size into text, so an album of 3 items
        // shows 3.
        viewHolder.tvCount.setText("" + viewHolder.media.getItems().size());
    }

    public interface ItfGalleryMediaListener {
        void onMediaClick(GalleryAlbum media);
    }

    @SuppressWarnings("ALL")
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(GalleryMediaAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.stronglock_cv_container})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_cv_container:
                    // With no listener set, a tap does nothing.
                    if (adapter.listener != null) {
                        adapter.listener.onMediaClick(media);
                    }
                    break;
            }
        }
    }
}
