/*
 * Lists single GalleryMediaItem videos for picking, with each row showing a thumbnail, a name, and
 * a cover over items marked selected. onBindViewHolder fills a holder from the item at its
 * position. The holder's click handler checks the file behind uniqueId, flips the item's selected
 * flag and tells the listener. Selection state therefore lives on the items themselves and
 * survives rebinding.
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

import unnamed.Logger;
import unnamed.GalleryMediaItem;
import unnamed.VideoThumbnailTask;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.utility.UtilsLib;
import java.io.File;
public final class SelectVideoAdapter extends RecyclerView.Adapter {
    public SelectVideoAdapter.ItfSelectVideoListener listener;
    Context context;
    /**
     * The list reference is kept as given, so the selected flags written on click are on the same
     * items the caller holds.
     */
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
        return new SelectVideoAdapter.ViewHolder(this, cv);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SelectVideoAdapter.ViewHolder cHolder = (SelectVideoAdapter.ViewHolder) holder;
        // Any exception while binding, such as a bad position or a missing resource, is logged,
        // and the row is left as far as it got.
        try {
            cHolder.media = items.get(position);
            // The placeholder is set before the thumbnail task starts, replacing whatever a
            // recycled view last showed.
            cHolder.imgVideoLeft.setImageDrawable(cHolder.adapter.context.getResources().getDrawable(R.drawable.bg_image));
            cHolder.imgVideoLeft.setTag(position);
            // uniqueId is passed as the task's single argument, and the same value is opened as a
            // file on click.
            new VideoThumbnailTask(cHolder.imgVideoLeft).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{cHolder.media.uniqueId});
            cHolder.tvNameVideoLeft.setText(cHolder.media.thumbnailPath);
            // Cover visibility is restored from the item's flag so a recycled row shows the state
            // of its new item.
            cHolder.imgCoverLeft.setVisibility(cHolder.media.selected ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public interface ItfSelectVideoListener {
        void onVideoSelected(GalleryMediaItem media);
    }

    @SuppressWarnings("ALL")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        GalleryMediaItem media;
        @BindView(R.id.stronglock_imv_video_left)
        ImageView imgVideoLeft;
        @BindView(R.id.stronglock_imv_cover_left)
        ImageView imgCoverLeft;
        @BindView(R.id.stronglock_tv_name_video_left)
        TextView tvNameVideoLeft;

        SelectVideoAdapter adapter;

        public ViewHolder(SelectVideoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.stronglock_cv_container})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_cv_container:
                    // File.length returns 0 both for an empty file and for one that does not
                    // exist, so either case shows the bad-file toast and leaves the selection
                    // unchanged.
                    if (new File(media.uniqueId).length() == 0) {
                        UtilsLib.showToast(adapter.context, adapter.context.getString(R.string.stronglock_msg_alert_select_bad_file));
                    } else {
                        // The flag flips even with no listener set, but the cover and the callback
                        // update only when a listener is set.
                        media.selected = !media.selected;
                        if (adapter.listener != null) {
                            imgCoverLeft.setVisibility(media.selected ? View.VISIBLE : View.GONE);
                            adapter.listener.onVideoSelected(media);
                        }
                    }
                    break;
            }
        }
    }
}
