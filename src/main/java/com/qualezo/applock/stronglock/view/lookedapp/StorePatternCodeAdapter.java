/*
 * Lists pattern and code lock themes in a RecyclerView, using the same layout and selection rule
 * as the DIY store list. Each preview is loaded through Glide. A bind first sets a default theme
 * background, then asks Glide to load the item's titleRes into the same view. It shows the check
 * mark when the item's index and id both match the stored current theme. Callers fill the public
 * items list and read itemClickListener through the static getter.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.EmptyThemeViewHolder;
import unnamed.StorePatternCodeClickListener;
import unnamed.StorePatternCodeViewHolder;
import unnamed.ThemeBase;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;

public final class StorePatternCodeAdapter extends RecyclerView.Adapter {
    private Context context;

    public ArrayList<ThemeBase> items = new ArrayList();

    public StorePatternCodeAdapter.OnListItemClickListener itemClickListener;

    public static StorePatternCodeAdapter.OnListItemClickListener getItemClickListener(StorePatternCodeAdapter adapter) {
        return adapter.itemClickListener;
    }

    public StorePatternCodeAdapter() {
    }

    /**
     * The code argument is not stored; only the context is kept, for Glide and for the theme
     * lookups.
     */
    public StorePatternCodeAdapter(Context context, int code) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_look, parent, false);
        return new StorePatternCodeViewHolder(StorePatternCodeAdapter.this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (StorePatternCodeAdapter.this.getItemViewType(position) == 0) {
            StorePatternCodeViewHolder mHolder = (StorePatternCodeViewHolder) holder;
            ThemeBase themeBase = mHolder.adapter.items.get(position);
            mHolder.containerView.setOnClickListener(new StorePatternCodeClickListener(mHolder, position));

            // This background shows while Glide's request is pending and stays behind the loaded
            // picture, because Glide sets the image drawable rather than the background.
            mHolder.previewImage.setBackgroundResource(R.drawable.theme_default);

            RequestManager requestManager = Glide.with(mHolder.adapter.context);
            // Boxed because Glide loads the resource id as an Integer model; Glide signs resource
            // loads with the app version.
            Integer imgId = mHolder.adapter.items.get(position).titleRes;
            requestManager.load(imgId).into(mHolder.previewImage);

            boolean selected = false;
            // Selection needs two matches: the item's index must equal ThemeManager's current
            // index, and its id must equal the theme kept in ThemePrefs.
            if (mHolder.adapter.items.get(position).index == ThemeManager.getInstance().getCurrentThemeIndex(mHolder.adapter.context)) {
                int id = mHolder.adapter.items.get(position).id;
                ThemeManager.getInstance();
                if (id == ThemePrefs.getInstance(mHolder.adapter.context).getCurrentTheme()) {
                    selected = true;
                }
            }

            if (!selected) {
                mHolder.checkImage.setVisibility(View.GONE);
            } else {
                mHolder.checkImage.setVisibility(View.VISIBLE);
            }
        } else {
            EmptyThemeViewHolder.prepare();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * This is 0 for every position, so each holder is bound as a StorePatternCodeViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    public interface OnListItemClickListener {
        void onItemClick(int position);
    }
}
