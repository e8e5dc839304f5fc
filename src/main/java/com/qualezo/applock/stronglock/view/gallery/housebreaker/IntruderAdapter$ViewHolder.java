package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualezo.applock.stronglock.R;

public  class  IntruderAdapter$ViewHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.stronglock_checkbox)
    CheckBox checkbox;
   @BindView(R.id.stronglock_imageView)
   ImageView imageView;
   final IntruderAdapter adapter;
  /**
   * Hides RecyclerView.ViewHolder.itemView; both refer to the same row view.
   */
  final View itemView;

  public  IntruderAdapter$ViewHolder (IntruderAdapter adapter2, View itemView2) {
      super(itemView2);
      adapter = adapter2;
      ButterKnife.bind(this, itemView2);
      itemView = itemView2;
    }

  /**
   * While any photo is selected, a tap toggles that row instead of opening it. Removing the last
   * one ends selection mode, so the next tap opens a photo.
   */
  public static void handleClick(IntruderAdapter$ViewHolder holder, int position) {

      if (holder.adapter.hasSelection()) {

          if (!holder.adapter.selectedPositions.contains(position)) {

                holder.adapter.selectedPositions.add(position);
                if (holder.adapter.listener != null) {

                    holder.adapter.listener.onSelectionChanged();
                }

          }else {
              holder.adapter.selectedPositions.remove(position);
              if (holder.adapter.listener != null) {

                  holder.adapter.listener.onSelectionChanged();
              }
          }

          // Only this row needs a redraw to update its check mark.
          holder.adapter.notifyItemChanged(position);
          return;
      }

      if (holder.adapter.listener != null) {
          holder.adapter.listener.onItemClick(position);

      }
    }

   /**
    * Always adds; a position already selected stays selected, but the listener and redraw still
    * fire.
    */
   public static void selectPosition(IntruderAdapter$ViewHolder holder, int position) {
      holder.adapter.selectedPositions.add(position);
      if (holder.adapter.listener != null) {

          holder.adapter.listener.onSelectionChanged();
      }

      holder.adapter.notifyItemChanged(position);

    }
}
