package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.utility.UtilsLib;

import java.io.File;

import unnamed.GalleryMediaItem;

@SuppressWarnings("ALL")
public class SelectVideoAdapter$ViewHolder extends RecyclerView.ViewHolder {
    GalleryMediaItem media;
    @BindView(R.id.stronglock_imv_video_left)
    ImageView imgVideoLeft;
    @BindView(R.id.stronglock_imv_cover_left)
    ImageView imgCoverLeft;
    @BindView(R.id.stronglock_tv_name_video_left)
    TextView tvNameVideoLeft;

    SelectVideoAdapter adapter;

    public SelectVideoAdapter$ViewHolder(SelectVideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.stronglock_cv_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_cv_container:
                // File.length() returns 0 for a missing file as well as an empty one. Either case
                // shows a toast and leaves the selection unchanged.
                if (new File(media.uniqueId).length() == 0) {
                    UtilsLib.showToast(adapter.context, adapter.context.getString(R.string.stronglock_msg_alert_select_bad_file));
                } else {
                    // The flag flips even without a listener, but the cover updates only when one
                    // is set. The next bind then shows the flag's state.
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
