/*
 * Backs the intruder grid with a vector of media items and a set of selected positions. Binding
 * loads each thumbnail, attaches tap and long-press listeners for that position and shows the
 * checkbox only on selected rows. Taps go to ViewHolder.handleClick, which toggles selection while
 * any exists and otherwise reports an item click; selectPosition adds one. Each selection change
 * is reported to the listener, when set, before the affected rows are redrawn.
 */
package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.HashSet;
import java.util.Vector;

import unnamed.GalleryMediaItem;
import unnamed.IntruderItemClickListener;
import unnamed.IntruderItemLongClickListener;
import unnamed.AppLockHelper;

import android.widget.CheckBox;
import android.widget.ImageView;
import butterknife.BindView;
import butterknife.ButterKnife;
public final class IntruderAdapter extends RecyclerView.Adapter {
  public Vector<GalleryMediaItem> items = new Vector<>();
  IntruderAdapter.OnItemClickListener listener;
  /**
   * Holds adapter positions, not items, so its entries stay meaningful only while items keeps its
   * order.
   */
  HashSet<Integer> selectedPositions = new HashSet<>();

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    IntruderAdapter.ViewHolder viewHolder = (IntruderAdapter.ViewHolder) vh;
    GalleryMediaItem intruder = viewHolder.adapter.items.get(position);
    AppLockHelper.loadImageDefault(viewHolder.imageView.getContext(), intruder.uniqueId, viewHolder.imageView);
    // The listeners capture the position at bind time, so they stay correct only while rows are
    // rebound after the list changes.
    viewHolder.itemView.setOnClickListener(new IntruderItemClickListener(viewHolder, position));
    viewHolder.itemView.setOnLongClickListener(new IntruderItemLongClickListener(viewHolder, position));
    // 8 and 0 are View.GONE and View.VISIBLE, so the checkbox shows only for selected positions.
    viewHolder.checkbox.setVisibility(!viewHolder.adapter.selectedPositions.contains(Integer.valueOf(position)) ? 8 : 0);
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  public final boolean hasSelection() {
    return !this.selectedPositions.isEmpty();
  }

  /**
   * The listener hears of the change before the full redraw, so the bottom bar hides and every
   * row's checkbox is reset.
   */
  public final void clearSelection() {
    this.selectedPositions.clear();
    if (this.listener != null) {
      this.listener.onSelectionChanged();
    }
    notifyDataSetChanged();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_intrude_img, parent, false);
    return new IntruderAdapter.ViewHolder(this, view);
  }

    public interface OnItemClickListener {

      void onItemClick(int pos);

      void onSelectionChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.stronglock_checkbox)
        CheckBox checkbox;
       @BindView(R.id.stronglock_imageView)
       ImageView imageView;
       final IntruderAdapter adapter;
      final View itemView;

      public  ViewHolder (IntruderAdapter adapter2, View itemView2) {
          super(itemView2);
          adapter = adapter2;
          ButterKnife.bind(this, itemView2);
          itemView = itemView2;
        }

      /**
       * While anything is selected a tap toggles that row; otherwise it reports an item click.
       * Example: with selection {3}, tapping 5 gives {3, 5}, tapping 3 then gives {5}, tapping 5
       * empties it, and the next tap opens the item.
       */
      public static void handleClick(ViewHolder holder, int position) {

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

              holder.adapter.notifyItemChanged(position);
              return;
          }

          if (holder.adapter.listener != null) {
              holder.adapter.listener.onItemClick(position);

          }
        }

       /**
        * Adding a position already in the set changes nothing, yet the listener is still told and
        * the row is redrawn.
        */
       public static void selectPosition(ViewHolder holder, int position) {
          holder.adapter.selectedPositions.add(position);
          if (holder.adapter.listener != null) {

              holder.adapter.listener.onSelectionChanged();
          }

          holder.adapter.notifyItemChanged(position);

        }
    }
}
