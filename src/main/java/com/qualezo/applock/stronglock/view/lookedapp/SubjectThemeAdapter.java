/*
 * Shows theme subjects in a RecyclerView. setSubjects copies a list into the adapter, and each row
 * shows its subject's title and preview. A check mark appears on the subject whose theme is in
 * use; this is worked out on every bind from ThemeManager, ThemePrefs and the installed apps,
 * against the currentTheme value given at construction. A tap on a row's container goes through
 * MyViewHolder.onClick to the public listener, if one is set, with that row's subject.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.StringUtils;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeSubject;
import unnamed.ThemeSubjectProvider;
import unnamed.AppLockHelper;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.squareup.picasso.Picasso;
public final class SubjectThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    private ArrayList<ThemeSubject> subjects = new ArrayList<>();

    int currentTheme;

    public SubjectThemeAdapter.ItfSubjectThemesListener listener;

    /**
     * The entries are copied into the adapter's own list, so later edits to the caller's list do
     * not reach it. A null argument throws from addAll, and no notify method is called here.
     */
    public void setSubjects(ArrayList<ThemeSubject> subjects) {
        this.subjects.clear();
        this.subjects.addAll(subjects);
    }

    public SubjectThemeAdapter(Context context, int currentTheme) {
        getClass().getSimpleName();
        this.context = context;
        this.currentTheme = currentTheme;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_look_subject, parent, false);
        return new SubjectThemeAdapter.MyViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectThemeAdapter.MyViewHolder mHolder = ((SubjectThemeAdapter.MyViewHolder) holder);
        ThemeSubject subject = subjects.get(position);
        // The holder keeps the bound subject, so its click handler and the check below use this
        // row's subject and not one left over from recycling.
        mHolder.subject = subject;
        ThemeSubjectProvider.getInstance();
        mHolder.tvName.setText(ThemeSubjectProvider.getSubjectTitle(mHolder.adapter.context, subject));

        if (subject.isDefault) {//如果是默认主题
            mHolder.loadPreview(mHolder.imgPreview, subject);
        } else if (StringUtils.isEmpty((String) null)) {
            mHolder.loadPreview(mHolder.imgPreview, subject);
        } else {
            getThemeManager();
            AppLockHelper.loadImage(context, null, mHolder.imgPreview, ThemeManager.getThemeStyleResId(subject));
        }

        /**当「已选中&组别」符合，或者「直接选中&组别」符合，则显示已选中的对勾；否则不显示*/
        getThemeManager();
        int selectedTheme = ThemePrefs.getInstance(context).getCurrentTheme();
        // For a non-default subject the mark also needs subject.appId to be an installed app, so
        // if that theme app is removed after being selected, no row is marked.
        mHolder.imgCheck.setVisibility(
                (currentTheme == selectedTheme
                        && ((getThemeManager().isUseThemeSubjectDefault(context)
                        && mHolder.subject.isDefault)
                        || (!getThemeManager().isUseThemeSubjectDefault(context)
                        && getThemeManager().getAppThemeId(context).equals(mHolder.subject.appId)
                        && AppUtils.isAppInstalled(context, mHolder.subject.appId)))
                ) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return subjects != null ? subjects.size() : 0;
    }

    public static ThemeManager getThemeManager() {
        return ThemeManager.getInstance();
    }

    public interface ItfSubjectThemesListener {
        void onSubjectSelected(ThemeSubject subject);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stronglock_img_item_theme_preview)
        ImageView imgPreview;

        @BindView(R.id.stronglock_img_item_them_check)
        ImageView imgCheck;

        @BindView(R.id.stronglock_tv_subject)
        TextView tvName;

        SubjectThemeAdapter adapter;

        ThemeSubject subject;

        public MyViewHolder(SubjectThemeAdapter adapter, View layout) {
            super(layout);
            this.adapter = adapter;
            ButterKnife.bind(this, layout);
        }

        /**
         * Reports the bound subject; while no listener is set, the tap is ignored.
         */
        @OnClick(R.id.stronglock_view_container)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_view_container:
                    if (adapter.listener != null) {
                        adapter.listener.onSubjectSelected(subject);
                    }
                    break;
            }
        }

        /**
         * Uses the subject's iconRes when it is nonzero, otherwise its style resource, and shows
         * the style resource as the placeholder while Picasso loads. For example, with iconRes 0
         * the style image is both loaded and shown as the placeholder.
         */
        final void loadPreview(ImageView preview, ThemeSubject subject) {

            SubjectThemeAdapter.getThemeManager();
            int resId = ThemeManager.getThemeStyleResId(subject);
            // Subjects from the theme server carry no icon: their style image stands in.
            final int backResId = subject.iconRes != 0 ? subject.iconRes : resId;

            Picasso.with(adapter.context).load(backResId).placeholder(resId).into(preview);

            Picasso.with(adapter.context).load(backResId).placeholder(resId).into(preview);
        }
    }
}
