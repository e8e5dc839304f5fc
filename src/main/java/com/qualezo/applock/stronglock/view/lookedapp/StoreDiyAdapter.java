/*
 * Lists DIY themes in a RecyclerView. Callers fill the public items list and read
 * itemClickListener through the static getter. Each bind gives the row a preview from the theme's
 * titleRes and a click listener for its position. It also reads ThemeManager and ThemePrefs to
 * decide whether the row shows the check mark.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.EmptyViewHolder;
import unnamed.StoreDiyClickListener;
import unnamed.StoreDiyViewHolder;
import unnamed.ThemeBase;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;

public final class StoreDiyAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Callers edit this list directly, and the adapter calls no notify method itself, so the view
     * refreshes only when the caller asks for it.
     */
    public ArrayList<ThemeBase> items = new ArrayList();

    public StoreDiyAdapter.OnListItemClickListener itemClickListener;

    public static StoreDiyAdapter.OnListItemClickListener getItemClickListener(StoreDiyAdapter adapter) {
        return adapter.itemClickListener;
    }

    public StoreDiyAdapter() {
    }

    /**
     * This context is passed to ThemeManager and ThemePrefs when binding decides which row carries
     * the check mark.
     */
    public StoreDiyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_look, parent, false);
        return new StoreDiyViewHolder(StoreDiyAdapter.this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (StoreDiyAdapter.this.getItemViewType(position) == 0) {
            StoreDiyViewHolder viewHolder = (StoreDiyViewHolder) holder;
            // A new listener carrying this position is attached on every bind, so a recycled
            // holder never keeps the previous row's position.
            viewHolder.containerView.setOnClickListener(new StoreDiyClickListener(viewHolder, position));

            viewHolder.previewImage.setBackgroundResource(viewHolder.adapter.items.get(position).titleRes);

            boolean selected = false;
            // A row counts as selected only when both its index equals the current theme index and
            // its id equals the theme stored in ThemePrefs. For example, a row with index 2 and id
            // 5 is checked only if the current index is 2 and the stored theme is 5.
            if (viewHolder.adapter.items.get(position).index == ThemeManager.getInstance().getCurrentThemeIndex(viewHolder.adapter.context)) {
                int id = viewHolder.adapter.items.get(position).id;
                ThemeManager.getInstance();
                if (id == ThemePrefs.getInstance(viewHolder.adapter.context).getCurrentTheme()) {
                    selected = true;
                }
            }

            if (!selected) {
                viewHolder.checkImage.setVisibility(View.GONE);
            } else {
                viewHolder.checkImage.setVisibility(View.VISIBLE);
            }
        } else {
            EmptyViewHolder.prepare();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Every position reports type 0, so onBindViewHolder casts each holder to StoreDiyViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    public interface OnListItemClickListener {
        void onItemClick(int position);
    }
}
