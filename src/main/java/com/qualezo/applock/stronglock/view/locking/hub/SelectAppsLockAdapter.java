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
import unnamed.AppLockHolder;
import unnamed.AppLockPrefs;
import unnamed.AppUtils;

public final class SelectAppsLockAdapter extends RecyclerView.Adapter {
    public SelectAppsLockAdapter$ItfSelectsAppsAdapterListener itemListener;
    Context context;
    AppLockPrefs lockManager;
    private List<AppInfo> apps = new ArrayList<>();

    public SelectAppsLockAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
        lockManager = AppLockHolder.getInstance().prefs;
    }

    @Override
    public final int getItemCount() {
        // The constructor stores whatever list it is given, so null can reach here. A null list is
        // shown as empty rather than failing.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItemAppForceStop = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_pick_first_apps, parent, false);
        return new SelectAppsLockAdapter$ViewHolder(this, viewItemAppForceStop);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectAppsLockAdapter$ViewHolder viewHolder = (SelectAppsLockAdapter$ViewHolder) holder;
        viewHolder.app = apps.get(position);
        viewHolder.tvName.setText(viewHolder.app.name);
        viewHolder.tvNote.setText(AppUtils.getAppNote(viewHolder.adapter.context, viewHolder.app));
        // setBackground exists only from API 16, so older releases use the deprecated setter.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            viewHolder.imvThumbnail.setBackgroundDrawable(viewHolder.app.icon);
        } else {
            viewHolder.imvThumbnail.setBackground(viewHolder.app.icon);
        }
        viewHolder.switchLock.setChecked(viewHolder.adapter.isAppLocked(viewHolder.app.appId));
    }

    /**
     * Each bind scans the full locked list again. A match needs the exact package name string,
     * case included.
     */
    private boolean isAppLocked(String packageName) {
        for (String app : lockManager.getLockedApps()) {
            if (app.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
