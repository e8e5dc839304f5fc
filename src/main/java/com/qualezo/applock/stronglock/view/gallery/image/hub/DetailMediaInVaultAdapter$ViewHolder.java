package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryMediaItem;
import unnamed.MediaMenuItemClickListener;

/**
 * One vault row. The item field is replaced on every bind, so handlers always act on the item
 * currently shown.
 */
public class DetailMediaInVaultAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public final DetailMediaInVaultAdapter adapter;

        @BindView(R.id.stronglock_imv_photo)
        ImageView imvPhoto;
        @BindView(R.id.stronglock_tv_name)
        TextView tvName;
        @BindView(R.id.stronglock_ckb_select)
        AppCompatCheckBox ckbSelect;
        @BindView(R.id.stronglock_iv_video)
        ImageView ivVideo;
        @BindView(R.id.stronglock_open_more)
        ImageButton btnOpenMore;

        GalleryMediaItem item;

        public static GalleryMediaItem getItem(DetailMediaInVaultAdapter$ViewHolder holder) {
            return holder.item;
        }

        public DetailMediaInVaultAdapter$ViewHolder(DetailMediaInVaultAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.stronglock_cv_container)
        public void onClick(View v) {
            // With no listener, taps do nothing at all, and in select mode the checkbox is not
            // toggled either.
            if (adapter.listener == null) return;
            if (v.getId() == R.id.stronglock_cv_container) {
                if (adapter.selectMode) {
                    // The checkbox is flipped first and its state is copied into the item, so the
                    // view and the model agree before the listener reads the item.
                    ckbSelect.setChecked(!ckbSelect.isChecked());
                    this.item.selected = ckbSelect.isChecked();
                    adapter.listener.onItemSelected(this.item);
                } else {
                    adapter.listener.onItemClick(this.item);
                }
            }
        }

        @OnClick(R.id.stronglock_open_more)
        public void openMore() {
            // The popup is anchored to the more button. Menu choices go to a handler that is given
            // this holder, so it can reach the current item.
            PopupMenu popupMenu = new PopupMenu(DetailMediaInVaultAdapter.getContext(adapter), btnOpenMore);
            popupMenu.getMenuInflater().inflate(R.menu.option_open_media_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new MediaMenuItemClickListener(this));
            popupMenu.show();
        }
    }
