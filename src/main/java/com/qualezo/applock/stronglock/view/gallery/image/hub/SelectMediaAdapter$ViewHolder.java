package com.qualezo.applock.stronglock.view.gallery.image.hub;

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

/**
 * One picker row. The item field is replaced on every bind.
 */
public class SelectMediaAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stronglock_imv_photo)
        ImageView imgPhoto;
        @BindView(R.id.stronglock_imv_cover)
        ImageView imgCover;
        @BindView(R.id.stronglock_tv_name)
        TextView tvName;
        @BindView(R.id.stronglock_iv_is_video)
        ImageView ivVideo;

        GalleryMediaItem item;

        SelectMediaAdapter adapter;

        public SelectMediaAdapter$ViewHolder(SelectMediaAdapter adapter, View itemView) {
            super(itemView);

            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.stronglock_cv_container)
        public void onClick(View v) {
            if (v.getId() == R.id.stronglock_cv_container) {
                //reject empty files
                if (new File(this.item.uniqueId).length() == 0) {
                    UtilsLib.showToast(this.adapter.context, this.adapter.context.getString(R.string.stronglock_msg_alert_select_bad_file));
                    return;
                }
                // The flag flips even when no listener is set, but the cover is only updated when
                // one is. A row without a listener shows the new state on its next bind.
                this.item.selected = !this.item.selected;
                if (this.adapter.listener != null) {
                    imgCover.setVisibility(item.selected ? View.VISIBLE : View.GONE);
                    adapter.listener.onItemSelected(this.item);
                }
            }
        }
    }
