/*
 * Lists installed apps so the user can choose which ones to lock, then finishes setup.
 * onCreateView builds the list and the loader; every onResume starts a load, and
 * onInstalledAppsLoaded copies the result into the shown list, snapshots it into allApps and
 * reapplies the current keyword, so a filter survives each reload. A toggle is written straight to
 * AppLockPrefs when usage access is granted. Without access it waits in selectedApps while a
 * dialog asks for access, and the next onResume stores or drops it. The done button starts
 * DetermineAppServices, marks setup completed and opens the home activity.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.CheckPermissions;
import com.qualezo.applock.stronglock.dataadapter.app.OnGetInstalledAppResult;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.locking.hub.SelectAppsLockAdapter;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;
import com.qualezo.applock.stronglock.view.myview.MySearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppInfo;
import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseMvpFragment;
import unnamed.ClearSelectionDialogListener;
import unnamed.InstalledAppsLoader;
import unnamed.OpenSettingsDialogListener;
import unnamed.StringUtils;

public class SelectAppToLockFragment extends BaseMvpFragment implements OnGetInstalledAppResult, SelectAppsLockAdapter.ItfSelectsAppsAdapterListener, MySearchView.ItfSearchViewListener {

    private SelectAppsLockAdapter appsAdapter;
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    /**
     * Full snapshot of the last load that searches filter from. appList is the list the adapter
     * shows, and each search rewrites it. Empty until the first load, so a search before it finds
     * nothing.
     */
    private ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Scratch list for search results, created on the first search and cleared and reused by every
     * later one.
     */
    private ArrayList<AppInfo> filteredApps;
    private MySearchView searchView;
    private InstalledAppsLoader installedAppsLoader;
    /**
     * Toggles waiting for usage access, keyed by app: true means lock and false means unlock. A
     * later toggle of the same key replaces the earlier value, so the last choice wins.
     */
    private HashMap<AppInfo, Boolean> selectedApps;
    /**
     * Kept so that a run of toggles made without access opens one dialog, not one per toggle.
     */
    private AlertDialog permissionDialog;
    /**
     * Handed to the adapter at creation. Every change clears and refills this same list in place
     * and then notifies the adapter, instead of assigning a new list.
     */
    private ArrayList<AppInfo> appList;
    @BindView(R.id.stronglock_rv_all_apps)
    EmptyRecyclerView rvAllApps;
    @BindView(R.id.stronglock_view_root)
    View viewRoot;
    @BindView(R.id.stronglock_btn_done_button)
    View btnDone;
    @BindView(R.id.stronglock_tv_no_result_search)
    View emptyView;

    /**
     * Gives code outside the class the live pending-choices map itself, not a copy, so clearing it
     * there also clears it here.
     */
    public static HashMap getSelectedApps(SelectAppToLockFragment selectAppToLockFragment) {
        return selectAppToLockFragment.selectedApps;
    }

    public static InstalledAppsLoader getInstalledAppsLoader(SelectAppToLockFragment selectAppToLockFragment) {
        return selectAppToLockFragment.installedAppsLoader;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.frag_list_app_recommend, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Made anew each time the view is created, so pending choices do not outlive the view.
        this.selectedApps = new HashMap<>();
        this.searchView = new MySearchView(this.context, viewRoot);
        this.searchView.listener = this;
        this.appList = new ArrayList<>();
        this.layoutManager = new LinearLayoutManager(this.context);
        this.appsAdapter = new SelectAppsLockAdapter(this.context, this.appList);
        this.appsAdapter.itemListener = this;
        this.rvAllApps.setLayoutManager(this.layoutManager);
        this.rvAllApps.setAdapter(this.appsAdapter);
        this.rvAllApps.setEmptyView(this.emptyView);
        this.emptyView.setVisibility(View.INVISIBLE);
        // The loader calls back into onInstalledAppsLoaded. It is only created here, and onResume
        // starts the loading.
        this.installedAppsLoader = new InstalledAppsLoader(this.context, this);
        return rootView;
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        if (AppUtils.isEmpty(this.appList)) {
            // The spinner stays up until onInstalledAppsLoaded hides it, even when the load
            // returns no apps.
            AppUtils.showLoading(context, getString(R.string.stronglock_msg_loading));
        } else {
            AppUtils.hideLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Choices remembered while usage access was missing are stored once it has been granted,
        // and dropped otherwise. The list is reloaded on every resume.
        if (this.selectedApps != null && !this.selectedApps.isEmpty()) {
            AppLockPrefs lockStore = AppSettings.getInstance().prefs;
            if (CheckPermissions.hasUsageStatsPermission(this.context)) {
                for (Map.Entry<AppInfo, Boolean> app : this.selectedApps.entrySet()) {
                    if (app.getValue()) {
                        lockStore.addLockedApp(app.getKey().appId);
                    } else {
                        lockStore.removeLockedApp(app.getKey().appId);
                    }
                }
            }
            this.selectedApps.clear();
        }
        // Runs after the pending choices are handled, so the reloaded list shows the lock states
        // just stored.
        this.installedAppsLoader.loadInstalledApps();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public final void onSearch(String key) {
        if (this.filteredApps == null) {
            this.filteredApps = new ArrayList();
        }
        // Cleared first so results of the previous keyword do not pile up.
        this.filteredApps.clear();
        key = StringUtils.normalize(key);
        for (int j = 0; j < this.allApps.size(); j++) {
            AppInfo info = this.allApps.get(j);
            // The keyword comes lowercased and trimmed from the search view; the app name is
            // lowercased and trimmed here, both sides are normalized, and names that contain the
            // keyword are kept.
            if (StringUtils.normalize(info.name.toLowerCase().trim()).contains(key)) {
                this.filteredApps.add(info);
            }
        }
        // Results are copied into appList, not assigned, because appList is the list the adapter
        // was given.
        this.appList.clear();
        this.appList.addAll(this.filteredApps);
        this.appsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public final void onAppSelectionChanged(AppInfo item, boolean isSelected) {
        AppLockPrefs lockStore = AppSettings.getInstance().prefs;

            if (!CheckPermissions.hasUsageStatsPermission(this.context)) {
                // Remember the choice until usage access has been granted
                this.selectedApps.put(item, isSelected);
                // The choice above is recorded either way; a new dialog is built only when none is
                // showing.
                if (this.permissionDialog == null || !this.permissionDialog.isShowing()) {


                // setCancelable(false) means the dialog can only be left through one of its two
                // buttons, and each button's handler receives this fragment.
                this.permissionDialog = new AlertDialog.Builder(this.context).setMessage(getString(R.string.stronglock_msg_confirm_enable_use_access_data)).setPositiveButton(getString(R.string.stronglock_action_allow), new OpenSettingsDialogListener(this)).setNegativeButton(getString(R.string.stronglock_action_cancel), new ClearSelectionDialogListener(this)).setCancelable(false).show();
                }
            } else {
                // With access already granted, the choice is stored and the list is reloaded to
                // reflect the change.
                if (isSelected) {
                    lockStore.addLockedApp(item.appId);
                } else {
                    lockStore.removeLockedApp(item.appId);
                }
                this.installedAppsLoader.loadInstalledApps();
            }
    }

    @OnClick(R.id.stronglock_btn_done_button)
    public void onClick(View view) {
        if (view.getId() == R.id.stronglock_btn_done_button) {
            // Starting the service and saving the setup flag both come before the activity switch.
            ContextCompat.startForegroundService(this.context, new Intent(this.context, DetermineAppServices.class));
            AppSettings.getInstance().prefs.setSetupCompleted(true);
            // The host activity must be a MyBasicActivity, or this cast throws ClassCastException.
            MyBasicActivity activity = (MyBasicActivity) this.getActivity();
            this.getActivity();
            activity.launchActivityNewTask(MyBasicActivity.getHomeActivityClass());
        }
    }

    @Override
    public final void onInstalledAppsLoaded(List<AppInfo> allApps, boolean repair) {
        AppUtils.hideLoading();
        appList.clear();
        appList.addAll(allApps);
        appsAdapter.notifyDataSetChanged();
        //noinspection unchecked
        this.allApps = (ArrayList<AppInfo>) this.appList.clone();
        // Reapplies the keyword at once, so after a reload the list shows only matches when a
        // keyword is present.
        this.onSearch(this.searchView.getKeyword());
    }

    @Override
    public final void onSearchCleared() {

    }
}
