/*
 * Shows the themes of one subject in a RecyclerView and marks the cell that is in use. Each bind
 * compares the cell's position in themes, the subject's type and the subject's appId against
 * ThemeManager and ThemePrefs. A cell's preview comes either from a drawable resource or from a
 * drawable cache. A tap reports the bound ThemeIndexBean to the listener, if one is set. Static
 * getters give code outside the instance, such as the holder, access to the context, subject and
 * cache.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualezo.applock.stronglock.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.StringUtils;
import unnamed.ThemeImageLoader;
import unnamed.ThemeIndexBean;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeSubject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    ThemeAdapter.ItfThemeSelectListener listener;

    ArrayList<ThemeIndexBean> themes;

    ThemeSubject subject;

    /**
     * Lookups depend on ThemeIndexBean's equals and hashCode. Nothing in this class stores into
     * the map, so entries arrive only through getDrawableCache.
     */
    private HashMap<ThemeIndexBean, Drawable> drawableCache = new HashMap<>();

    public static Context getContext(ThemeAdapter adapter) {
        return adapter.context;
    }

    public static ThemeSubject getSubject(ThemeAdapter adapter) {
        return adapter.subject;
    }

    public static HashMap getDrawableCache(ThemeAdapter adapter) {
        return adapter.drawableCache;
    }

    public ThemeAdapter(Context context, ArrayList<ThemeIndexBean> themes, ThemeSubject subject) {
        this.context = context;
        this.themes = themes;
        this.subject = subject;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_a_look, parent, false);
        return new ThemeAdapter.MyViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeAdapter.MyViewHolder viewHolder = (ThemeAdapter.MyViewHolder) holder;

        ThemeIndexBean theme = themes.get(position);
        viewHolder.theme = theme;
        // indexOf returns the first equal entry, so themeIndex equals position unless an equal
        // theme appears earlier in the list.
        int themeIndex = viewHolder.adapter.themes.indexOf(theme);
        int currentIndex = ThemeManager.getInstance().getCurrentThemeIndex(viewHolder.adapter.context);
        ThemeManager.getInstance();
        int currentType = ThemePrefs.getInstance(viewHolder.adapter.context).getCurrentTheme();
        // The cell is checked only when its index is the current one and the subject's type equals
        // the stored theme. The subject must also be the default one while default subjects are in
        // use, or match the app theme id while they are not. For example, cell 3 of a non-default
        // subject is checked only if the current index is 3 and the app theme id equals
        // subject.appId.
        viewHolder.imvSelected.setVisibility(themeIndex == currentIndex &&
                viewHolder.adapter.subject.type == currentType &&
                ((ThemeManager.getInstance().isUseThemeSubjectDefault(viewHolder.adapter.context) && viewHolder.adapter.subject.isDefault) ||
                        (!ThemeManager.getInstance().isUseThemeSubjectDefault(viewHolder.adapter.context) && ThemeManager.getInstance().getAppThemeId(viewHolder.adapter.context).equals(viewHolder.adapter.subject.appId))) ? View.VISIBLE : View.GONE);

        // A positive index is used as a drawable resource id. It is loaded straight from resources
        // when the subject's app is not installed; otherwise the drawable is taken from the cache.
        if (viewHolder.theme.index > 0) {
            if (!AppUtils.isAppInstalled(getContext(viewHolder.adapter), getSubject(viewHolder.adapter).appId)) {
                viewHolder.imvTheme.setImageDrawable(ContextCompat.getDrawable(getContext(viewHolder.adapter), theme.index));
            } else {
                if (getDrawableCache(viewHolder.adapter).get(viewHolder.theme) != null) {
                    viewHolder.imvTheme.setImageDrawable((Drawable) getDrawableCache(viewHolder.adapter).get(viewHolder
                            .theme));
                } else {
                    // On a cache miss the loader is given the holder and posted to the view's
                    // message queue, so it runs on the UI thread after this bind returns.
                    viewHolder.imvTheme.post(new ThemeImageLoader(viewHolder));
                }
            }
        } else {
            ThemeAdapter adapter = viewHolder.adapter;
            ImageView imvTheme = viewHolder.imvTheme;
            if (adapter.context != null && !StringUtils.isEmpty((String) null) && imvTheme != null) {
                Picasso.with(adapter.context).load((String) null).placeholder(R.drawable.ic_theme_loading).fit().into(imvTheme);
            }
        }
    }


    @Override
    public int getItemCount() {
        return (themes != null) ? themes.size() : 0;
    }

    public static ThemeManager getThemeManager() {
        return ThemeManager.getInstance();
    }

    public interface ItfThemeSelectListener {
        void onThemeSelected(ThemeIndexBean theme);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ThemeAdapter adapter;
        @BindView(R.id.stronglock_img_theme)
        public ImageView imvTheme;

        @BindView(R.id.stronglock_img_item_them_check)
        ImageView imvSelected;

        ThemeIndexBean theme;

        public static ThemeIndexBean getTheme(MyViewHolder holder) {
            return holder.theme;
        }

        public MyViewHolder(ThemeAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Sends the theme last bound to this holder; while no listener is set, the tap is dropped.
         */
        @OnClick(R.id.stronglock_cv_container)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_cv_container:
                    if (adapter.listener != null) {
                        adapter.listener.onThemeSelected(theme);
                    }
                    break;
            }
        }

    }
}
