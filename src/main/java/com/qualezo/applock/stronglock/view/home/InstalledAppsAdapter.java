/*
 * Feeds a RecyclerView from one flat list of AppInfo, where any entry with non-null settings is a
 * group header and every other entry is an app row. getItemViewType maps headers to type 1 and
 * apps to type 0, onCreateViewHolder inflates the matching layout, and each holder reads its entry
 * from the adapter's apps list by position. App rows open an action dialog on a card tap and pass
 * lock taps to the adapter's listener, while header taps ask the listener to toggle the group. The
 * list is the caller's own instance, so the caller changes it and then notifies this adapter.
 */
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

import android.support.v7.widget.CardView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.qualezo.applock.stronglock.view.myview.ClickAppActionDialog;
import unnamed.AppActionDialogListener;
import unnamed.AppUtils;
import unnamed.AppLockHelper;
import unnamed.LockSetting;
/**
 * Rows stay in the list when collapsed; they are shrunk to zero size instead of being removed, so
 * positions keep matching the list.
 */
public final class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chooses which AppInfo flag collapses a row in bind: checked when true, hidden when false.
     */
    boolean lockApp;
    Context context;
    /**
     * Stored as given, with no copy, so later changes the caller makes to this list show up here
     * after a notify call.
     */
    List<AppInfo> apps;
    Picasso picasso;
    public InstalledAppsAdapter.ItfAppsAdapterListener listener;

    public InstalledAppsAdapter(Context context, List<AppInfo> apps, boolean lockApp) {
        this.context = context;
        this.apps = apps;
        Picasso.Builder picassoBuilder = new Picasso.Builder(context);
        // The extra request handler lets this Picasso instance load the icon URIs built by
        // AppIconRequestHandler.buildAppIconUri.
        picassoBuilder.addRequestHandler(new AppIconRequestHandler(context));

        picasso = picassoBuilder.build();
        this.lockApp = lockApp;
    }


    @Override
    public int getItemViewType(int position) {
        AppInfo model = apps.get(position);

        // A header entry is an AppInfo that only carries a LockSetting; real apps leave settings
        // null.
        if (model.settings != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Any type other than 0 gets the group layout, so the two types must stay in step with
        // getItemViewType.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_app_on_device, parent, false);
            return new InstalledAppsAdapter.AppViewHolder(this, itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bundle_app_info, parent, false);
            return new InstalledAppsAdapter.GroupAppViewHolder(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InstalledAppsAdapter.AppViewHolder) {
            ((InstalledAppsAdapter.AppViewHolder) holder).bind(position);
        } else if (holder instanceof InstalledAppsAdapter.GroupAppViewHolder) {
            ((InstalledAppsAdapter.GroupAppViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return apps == null ? 0 : apps.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stronglock_imv_thumbnail)
        ImageView imvThumbnail;
        @BindView(R.id.stronglock_tv_note)
        TextView tvNote;
        @BindView(R.id.stronglock_tv_name)
        TextView tvName;
        @BindView(R.id.stronglock_img_lock)
        ImageView imvLock;
        @BindView(R.id.stronglock_view_banner_ads)
        FrameLayout viewBannerAds;
        @BindView(R.id.stronglock_container_ads)
        View viewContainerAds;

        AppInfo appInfo;
        public final InstalledAppsAdapter adapter;
        @BindView(R.id.stronglock_cv_container)
        CardView cvContainer;

        public AppViewHolder(InstalledAppsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Fills the @BindView fields and wires the click handlers through the generated
            // binding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.stronglock_cv_container: {
                    AppInfo appInfo = this.appInfo;
                    // The dialog gets the app id and its current locked state; appInfo is whatever
                    // the last bind stored in this holder.
                    final ClickAppActionDialog dialogFrag = ClickAppActionDialog.newInstance(appInfo.appId, appInfo.selected);
                    dialogFrag.listener = new AppActionDialogListener(this, dialogFrag, appInfo);
                    // The string is the tag under which the dialog is shown.
                    AppLockHelper.showDialog(adapter.context, dialogFrag, "ClickAppActionDialog");
                    break;
                }

                case R.id.stronglock_img_lock: {
                    // With no listener set, the lock tap does nothing.
                    if (this.adapter.listener != null) {
                        this.adapter.listener.onAppLockToggle(this.appInfo);
                    }
                    break;
                }
            }
        }

        // Binds the app at the given position of the adapter's list
        void bind(int position) {
            //get data
            appInfo = adapter.apps.get(position);

            //set visibility
            if (adapter.lockApp) {
                // Setting both visibility and 0x0 layout params keeps a collapsed row from taking
                // any space; the MATCH_PARENT/WRAP_CONTENT branch restores it when the holder is
                // reused for a visible app. For example, on the locked tab an app with checked
                // true is bound as GONE at 0x0.
                cvContainer.setVisibility(appInfo.checked ? View.GONE : View.VISIBLE);
                cvContainer.setLayoutParams(appInfo.checked
                        ? new RecyclerView.LayoutParams(0, 0)
                        : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                // Outside the locked tab the hidden flag plays the same part.
                cvContainer.setVisibility(appInfo.hidden ? View.GONE : View.VISIBLE);
                cvContainer.setLayoutParams(appInfo.hidden
                        ? new RecyclerView.LayoutParams(0, 0)
                        : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }

            //bind data
            tvName.setText(appInfo.name);
            // The second line of text comes from AppUtils and depends on the app's data.
            tvNote.setText(AppUtils.getAppNote(adapter.context, appInfo));

            //set image with case
            AppInfo appInfo = this.appInfo;
            // Icon order: a drawable already on the AppInfo, then the dialer icon for dialer apps,
            // else a Picasso load by app id.
            if (appInfo.icon != null) {
                imvThumbnail.setImageDrawable(appInfo.icon);
            } else {
                if (AppUtils.isDialerApp(appInfo.appId)) {
                    imvThumbnail.setImageDrawable(AppUtils.getDialerAppInfo(adapter.context.getPackageManager()).icon);
                } else {
                    // Picasso fills the view through the adapter's custom request handler, using
                    // the URI built from the app id.
                    adapter.picasso.load(AppIconRequestHandler.buildAppIconUri(appInfo.appId)).into(imvThumbnail);
                }
            }

            //set image for lock
            imvLock.setImageResource(this.appInfo.selected ? R.drawable.ic_lock : R.drawable.ic_unlock);

            //hide native ads
            viewContainerAds.setVisibility(View.GONE);
        }
    }

    public static class GroupAppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stronglock_imv_close)
        ImageView imvClose;
        @BindView(R.id.stronglock_tv_name)
        TextView tvName;

        LockSetting group;
        InstalledAppsAdapter adapter;

        public GroupAppViewHolder(InstalledAppsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;

            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onGroupItemClick() {
            if (this.adapter.listener != null) {
                this.adapter.listener.onGroupToggle(this.group);
            }
        }

        // Binds the group header at the given position of the adapter's list
        void bind(int position) {
            // Header entries carry their group in settings, so this holder keeps the LockSetting,
            // not the AppInfo.
            group = adapter.apps.get(position).settings;

            // Shows the label followed by the number of apps in the group, e.g. label X with count
            // 3 gives "X (3)".
            tvName.setText(group.label + " (" + group.count + ")");
            // enabled true means the group is expanded and gets the up arrow; false gives the down
            // arrow.
            imvClose.setImageResource(group.enabled ? R.drawable.arrow_up_blue : R.drawable.ic_arrow_down_blue);
        }
    }

    /**
     * Implemented by the screen hosting the list, which reacts to lock taps, app launches and
     * header taps.
     */
    public interface ItfAppsAdapterListener {
        void onAppLockToggle(AppInfo appInfo);

        void onAppLaunch(String appId);

        void onGroupToggle(LockSetting group);
    }
}
