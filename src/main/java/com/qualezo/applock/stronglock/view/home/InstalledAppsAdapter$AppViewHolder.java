package com.qualezo.applock.stronglock.view.home;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.ClickAppActionDialog;

import unnamed.AppActionDialogListener;
import unnamed.AppIconRequestHandler;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.ViewUtils2;

/**
 * Row for one app; on the locked tab the checked flag collapses it, elsewhere hidden does.
 */
public class InstalledAppsAdapter$AppViewHolder extends RecyclerView.ViewHolder {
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

    public InstalledAppsAdapter$AppViewHolder(InstalledAppsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * One handler for the card and lock icon; other ids, including the ad container, fall through
     * with no action.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_cv_container: {
                AppInfo appInfo = this.appInfo;
                // Passes the app's current selected state so the dialog opens matching the row.
                final ClickAppActionDialog dialogFrag = ClickAppActionDialog.newInstance(appInfo.appId, appInfo.selected);
                dialogFrag.listener = new AppActionDialogListener(this, dialogFrag, appInfo);
                ViewUtils2.showDialog(adapter.context, dialogFrag, "ClickAppActionDialog");
                break;
            }

            // Lock toggling is left to the adapter's listener; with none set the tap is ignored.
            case R.id.stronglock_img_lock: {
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
            // Collapsing needs both GONE and a 0x0 size so a folded group leaves no gap; expanding
            // must restore full width.
            cvContainer.setVisibility(appInfo.checked ? View.GONE : View.VISIBLE);
            cvContainer.setLayoutParams(appInfo.checked
                    ? new RecyclerView.LayoutParams(0, 0)
                    : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            cvContainer.setVisibility(appInfo.hidden ? View.GONE : View.VISIBLE);
            cvContainer.setLayoutParams(appInfo.hidden
                    ? new RecyclerView.LayoutParams(0, 0)
                    : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        //bind data
        tvName.setText(appInfo.name);
        tvNote.setText(AppUtils.getAppNote(adapter.context, appInfo));

        //set image with case
        AppInfo appInfo = this.appInfo;
        // Icon source order: a cached drawable, then the dialer's own icon, then an asynchronous
        // Picasso load.
        if (appInfo.icon != null) {
            imvThumbnail.setImageDrawable(appInfo.icon);
        } else {
            // Dialer apps take their icon from AppUtils.getDialerAppInfo instead of a package
            // lookup.
            if (AppUtils.isDialerApp(appInfo.appId)) {
                imvThumbnail.setImageDrawable(AppUtils.getDialerAppInfo(adapter.context.getPackageManager()).icon);
            } else {
                adapter.picasso.load(AppIconRequestHandler.buildAppIconUri(appInfo.appId)).into(imvThumbnail);
            }
        }

        //set image for lock
        imvLock.setImageResource(this.appInfo.selected ? R.drawable.ic_lock : R.drawable.ic_unlock);

        //hide native ads
        viewContainerAds.setVisibility(View.GONE);
    }
}
