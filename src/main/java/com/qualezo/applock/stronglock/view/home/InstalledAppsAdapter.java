package com.qualezo.applock.stronglock.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppIconRequestHandler;
import unnamed.AppInfo;

/**
 * Lists apps and group header rows from one list; a row with non-null settings is a header,
 * anything else an app.
 */
public final class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    boolean lockApp;
    Context context;
    List<AppInfo> apps;
    Picasso picasso;
    public InstalledAppsAdapter$ItfAppsAdapterListener listener;

    public InstalledAppsAdapter(Context context, List<AppInfo> apps, boolean lockApp) {
        this.context = context;
        this.apps = apps;
        // A private Picasso with AppIconRequestHandler added, so app icon URIs built by that
        // handler can be loaded.
        Picasso.Builder picassoBuilder = new Picasso.Builder(context);
        picassoBuilder.addRequestHandler(new AppIconRequestHandler(context));

        picasso = picassoBuilder.build();
        this.lockApp = lockApp;
    }


    /**
     * 1 marks a group header, 0 an app row; onCreateViewHolder depends on these exact values.
     */
    @Override
    public int getItemViewType(int position) {
        AppInfo model = apps.get(position);

        if (model.settings != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Any type other than 0 gets the group header layout.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_app_on_device, parent, false);
            return new InstalledAppsAdapter$AppViewHolder(this, itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bundle_app_info, parent, false);
            return new InstalledAppsAdapter$GroupAppViewHolder(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InstalledAppsAdapter$AppViewHolder) {
            ((InstalledAppsAdapter$AppViewHolder) holder).bind(position);
        } else if (holder instanceof InstalledAppsAdapter$GroupAppViewHolder) {
            ((InstalledAppsAdapter$GroupAppViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return apps == null ? 0 : apps.size();
    }
}
