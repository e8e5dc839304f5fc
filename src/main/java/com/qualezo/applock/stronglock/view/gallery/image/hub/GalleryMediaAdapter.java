/*
 * Lists gallery albums in a RecyclerView, one row per GalleryAlbum. Each row passes album.path and
 * the selecting flag to AppLockHelper.loadCachedImage and shows album.name. A row tap forwards the
 * tapped album to the listener. The public selecting flag is reset during bind.
 */
package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.GalleryAlbum;
import unnamed.AppLockHelper;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
public final class GalleryMediaAdapter extends RecyclerView.Adapter {
    public GalleryMediaAdapter.ItfGalleryPhotoListener listener;
    Context context;
    private ArrayList<GalleryAlbum> albums;
    public boolean selecting;

    public GalleryMediaAdapter(Context context, ArrayList<GalleryAlbum> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public final int getItemCount() {
        // A null album list shows an empty view instead of failing.
        if (albums != null)
            return albums.size();
        else
            return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gall_photo, parent, false);
        return new GalleryMediaAdapter.ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryMediaAdapter.ViewHolder viewHolder = (GalleryMediaAdapter.ViewHolder) holder;

        // The album is stored on the holder so that onClick reports the row's current album after
        // recycling.
        viewHolder.album = albums.get(position);
        AppLockHelper.loadCachedImage(viewHolder.adapter.context, viewHolder.album.path, viewHolder.img, viewHolder.adapter.selecting);
        viewHolder.tvAlbum.setText(viewHolder.album.name);
        // selecting applies to one bind only: once set true, only the next row bound receives
        // true, and later binds receive false until a caller sets it again. For example, set it
        // true, then bind rows 0 and 1: row 0 loads with true, row 1 with false.
        viewHolder.adapter.selecting = false;
    }

    public interface ItfGalleryPhotoListener {
            void onAlbumClick(GalleryAlbum album);
        }

    public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.stronglock_imv_gallery)
            ImageView img;
            @BindView(R.id.stronglock_tv_albums)
            TextView tvAlbum;

            GalleryAlbum album;

            GalleryMediaAdapter adapter;

            public ViewHolder(GalleryMediaAdapter adapter, View itemView) {
                super(itemView);

                this.adapter = adapter;
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.stronglock_cv_container)
            public void onClick(View v) {
                if (v.getId() == R.id.stronglock_cv_container) {
                    // With a null listener, taps do nothing.
                    if (adapter.listener != null)
                        adapter.listener.onAlbumClick(this.album);
                }
            }
        }
}
