package com.qualezo.applock.stronglock.view.lookedapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.ThemeIndexBean;

/**
 * One theme cell. theme is set on each bind and read back when the cell is tapped.
 */
public class ThemeAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public final ThemeAdapter adapter;
    @BindView(R.id.stronglock_img_theme)
    public ImageView imvTheme;

    @BindView(R.id.stronglock_img_item_them_check)
    ImageView imvSelected;

    ThemeIndexBean theme;

    /**
     * Static accessor for code outside the holder that needs the bound theme.
     */
    public static ThemeIndexBean getTheme(ThemeAdapter$MyViewHolder holder) {
        return holder.theme;
    }

    public ThemeAdapter$MyViewHolder(ThemeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.stronglock_cv_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_cv_container:
                // Taps are dropped while no listener is set.
                if (adapter.listener != null) {
                    adapter.listener.onThemeSelected(theme);
                }
                break;
        }
    }

}
