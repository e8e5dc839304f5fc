package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.ErrorLogger;
import unnamed.GalleryMediaItem;
import unnamed.VideoThumbnailTask;

/**
 * Lists single videos for picking. A cover overlay marks each item whose selected flag is set.
 */
public final class SelectVideoAdapter extends RecyclerView.Adapter {
    public SelectVideoAdapter$ItfSelectVideoListener listener;
    Context context;
    private ArrayList<GalleryMediaItem> items;

    public SelectVideoAdapter(Context context, ArrayList<GalleryMediaItem> arrMovie) {
        this.context = context;
        this.items = arrMovie;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View cv = inflater.inflate(R.layout.view_pick_a_video, parent, false);
        return new SelectVideoAdapter$ViewHolder(this, cv);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SelectVideoAdapter$ViewHolder cHolder = (SelectVideoAdapter$ViewHolder) holder;
        try {
            cHolder.media = items.get(position);
            // Resets to the placeholder first, so a recycled row does not keep the previous
            // video's thumbnail while the new one loads.
            cHolder.imgVideoLeft.setImageDrawable(cHolder.adapter.context.getResources().getDrawable(R.drawable.bg_image));
            cHolder.imgVideoLeft.setTag(position);
            // uniqueId serves as the file path both here and in the click check.
            new VideoThumbnailTask(cHolder.imgVideoLeft).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cHolder.media.uniqueId);
            cHolder.tvNameVideoLeft.setText(cHolder.media.thumbnailPath);
            // The cover follows the stored flag, so the selection survives recycling and
            // rebinding.
            cHolder.imgCoverLeft.setVisibility(cHolder.media.selected ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
