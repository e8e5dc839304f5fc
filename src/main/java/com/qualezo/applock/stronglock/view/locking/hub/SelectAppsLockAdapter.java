/*
 * Supplies rows for a list of apps whose lock state the user can toggle. Each row shows an app's
 * name, note and icon, and its check box starts checked when the app's package id is in the
 * locked-app list from the shared preferences. The holder reports each click through itemListener
 * with the row's app and the check box's new state. Nothing in this adapter writes the locked
 * list, so the code that sets itemListener decides what a toggle changes.
 */
package com.qualezo.applock.stronglock.view.locking.hub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.AppLockPrefs;
import unnamed.AppUtils;

import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
public final class SelectAppsLockAdapter extends RecyclerView.Adapter {
    /**
     * Optional: when it is null, clicks still flip the check box but nothing is notified.
     */
    public SelectAppsLockAdapter.ItfSelectsAppsAdapterListener itemListener;
    Context context;
    /**
     * Taken from the AppSettings singleton once, at construction, so every bind reads locked apps
     * through this same object.
     */
    AppLockPrefs lockManager;
    private List<AppInfo> apps = new ArrayList<>();

    public SelectAppsLockAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
        lockManager = AppSettings.getInstance().prefs;
    }

    @Override
    public final int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItemAppForceStop = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_pick_first_apps, parent, false);
        return new SelectAppsLockAdapter.ViewHolder(this, viewItemAppForceStop);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectAppsLockAdapter.ViewHolder viewHolder = (SelectAppsLockAdapter.ViewHolder) holder;
        // The holder keeps the app so that a later click reports the app the row shows now, not
        // the one it showed when it was created.
        viewHolder.app = apps.get(position);
        viewHolder.tvName.setText(viewHolder.app.name);
        viewHolder.tvNote.setText(AppUtils.getAppNote(viewHolder.adapter.context, viewHolder.app));
        // setBackground exists only from API 16, so older releases use the deprecated
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            viewHolder.imvThumbnail.setBackgroundDrawable(viewHolder.app.icon);
        } else {
            viewHolder.imvThumbnail.setBackground(viewHolder.app.icon);
        }
        // The check state is set on every bind because holders are recycled; without this, a
        // reused row would keep the previous app's state.
        viewHolder.switchLock.setChecked(viewHolder.adapter.isAppLocked(viewHolder.app.appId));
    }

    /**
     * Scans the locked-app list linearly on every bind and compares with exact string equality; an
     * empty list gives false.
     */
    private boolean isAppLocked(String packageName) {
        for (String app : lockManager.getLockedApps()) {
            if (app.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The interface Itf selects apps adapter listener.
     */
    public interface ItfSelectsAppsAdapterListener {
        /**
         * On app selection changed.
         *
         * @param app      the app
         * @param selected the selected
         */
        void onAppSelectionChanged(AppInfo app, boolean selected);
    }

    /**
     * The type View holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Cv container.
         */
        @BindView(R.id.stronglock_cv_container)
        CardView cvContainer;
        /**
         * The Tv note.
         */
        @BindView(R.id.stronglock_tv_note)
        TextView tvNote;
        /**
         * The Imv thumbnail.
         */
        @BindView(R.id.stronglock_imv_thumbnail)
        ImageView imvThumbnail;
        /**
         * The Tv name.
         */
        @BindView(R.id.stronglock_tv_name)
        TextView tvName;
        @BindView(R.id.stronglock_switch_lock)
        AppCompatCheckBox switchLock;

        SelectAppsLockAdapter adapter;
        AppInfo app;


        /**
         * Instantiates a new View holder.
         *
         * @param adapter the adapter
         * @param itemView the item view
         */
        public ViewHolder(SelectAppsLockAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // ButterKnife fills the annotated fields here, so they are null before this line, and
            // the cvContainer calls below depend on it.
            ButterKnife.bind(this, itemView);
            cvContainer.setCardBackgroundColor(Color.TRANSPARENT);
            cvContainer.setCardElevation(0);
        }

        @OnClick({R.id.stronglock_cv_container, R.id.stronglock_switch_lock})
        /**
         * On click.
         *
         * @param view the view
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_cv_container:
                    // A click on the card flips the check box in code and then reports the new
                    // state.
                    switchLock.setChecked(!switchLock.isChecked());
                    notifySelectionChanged();
                    break;
                case R.id.stronglock_switch_lock:
                    // The check box has already toggled itself before its click listener runs, so
                    // isChecked reports the new state here.
                    notifySelectionChanged();
                    break;
                default:
                    break;
            }
        }

        private void notifySelectionChanged() {
            if (adapter.itemListener != null) {
                adapter.itemListener.onAppSelectionChanged(app, switchLock.isChecked());
            }
        }
    }
}
