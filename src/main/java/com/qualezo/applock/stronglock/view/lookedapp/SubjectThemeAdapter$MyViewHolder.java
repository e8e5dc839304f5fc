package com.qualezo.applock.stronglock.view.lookedapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.squareup.picasso.Picasso;

import unnamed.ThemeManager;
import unnamed.ThemeSubject;

/**
 * Holds one subject cell; its views are filled by ButterKnife from the layout ids.
 */
public class SubjectThemeAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.stronglock_img_item_theme_preview)
    ImageView imgPreview;

    @BindView(R.id.stronglock_img_item_them_check)
    ImageView imgCheck;

    @BindView(R.id.stronglock_tv_subject)
    TextView tvName;

    SubjectThemeAdapter adapter;

    ThemeSubject subject;

    public SubjectThemeAdapter$MyViewHolder(SubjectThemeAdapter adapter, View layout) {
        super(layout);
        this.adapter = adapter;
        ButterKnife.bind(this, layout);
    }

    @OnClick(R.id.stronglock_view_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_view_container:
                // With no listener set, taps are ignored.
                if (adapter.listener != null) {
                    adapter.listener.onSubjectSelected(subject);
                }
                break;
        }
    }

    /**
     * The subject's style resource shows as the placeholder until Picasso has loaded iconRes.
     */
    final void loadPreview(ImageView preview, ThemeSubject subject) {

        SubjectThemeAdapter.getThemeManager();
        int resId = ThemeManager.getThemeStyleResId(subject);
        final int backResId = subject.iconRes;

        Picasso.with(adapter.context).load(backResId).placeholder(resId).into(preview);

        Picasso.with(adapter.context).load(subject.iconRes).placeholder(resId).into(preview);
    }
}
