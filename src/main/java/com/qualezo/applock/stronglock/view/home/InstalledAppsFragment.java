/*
 * Shows one tab of apps, installed or locked as picked by the TYPE_PAGE_APPS argument, under up to
 * three collapsible headers built from MyApplication's timedApps, normalApps and systemTypeApps.
 * reloadList rebuilds the shown items and a search pool of every app the tab lists; filterApps
 * marks pool entries as matching or not and rebuilds; onGroupToggle flips a header's expanded flag
 * and rebuilds. The adapter holds the items list itself, so each rebuild clears and refills that
 * same list, then calls notifyDataSetChanged. Lock taps reach the presenter when app lock is on,
 * and otherwise bring up a dialog to enable it.
 */
package com.qualezo.applock.stronglock.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdsHelper;
import unnamed.AppInfo;
import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.BaseMvpFragment;
import unnamed.ConfirmAppRemovalListener;
import unnamed.DismissInstalledAppsDialogListener;
import unnamed.Logger;
import unnamed.InstalledAppsPresenter;
import unnamed.LockSetting;
import unnamed.RefreshInstalledAppsRunnable;
import unnamed.StringUtils;

public class InstalledAppsFragment extends BaseMvpFragment implements InstalledAppsAdapter.ItfAppsAdapterListener {

    /**
     * Shared with the adapter; it is replaced only before the adapter is made, and is after that
     * only cleared and refilled.
     */
    public ArrayList<AppInfo> items = new ArrayList<>();
    InstalledAppsAdapter adapter;
    @BindView(R.id.stronglock_rv_all_apps)
    EmptyRecyclerView rvAllApps;
    @BindView(R.id.stronglock_empty_view)
    BlankContentView emptyView;

    /**
     * Gets lock requests from onAppLockToggle when app lock is enabled.
     */
    public InstalledAppsPresenter lockedAppsListener;
    private Unbinder unbinder;
    private String pageType;
    private LinearLayoutManager layoutManager;

    /**
     * Told when a reload ends with no items; onDetach sets it back to null.
     */
    InstalledAppsFragment.ItfInstallAppsFrmListener installListener;

    /**
     * Header state for the three groups: enabled means expanded, and count is set on each rebuild
     * to the number of apps shown under it.
     */
    private LockSetting sensitiveGroup;
    private LockSetting thirdPartyGroup;
    private LockSetting systemGroup;
    /**
     * Search pool: every app the tab lists at the last reload, matching the search or not, without
     * headers; filtering marks these and rebuilds from them.
     */
    private ArrayList<AppInfo> filteredItems = new ArrayList<>();
    /**
     * Last normalized query, kept so filterApps can skip repeated text.
     */
    String searchQuery;

    public InstalledAppsFragment() {
        List<AppInfo> list = new ArrayList<>();
    }

    /**
     * The page type goes into the fragment's arguments, so onCreate reads it back even when the
     * system recreates the fragment.
     */
    public static InstalledAppsFragment newInstance(String pageType) {
        InstalledAppsFragment fragment = new InstalledAppsFragment();
        Bundle args = new Bundle();
        args.putString("TYPE_PAGE_APPS", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.pageType = this.getArguments().getString("TYPE_PAGE_APPS");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_list_app_installed, container, false);

        context.getPackageManager();

        // Headers are made fresh each time the view is created, so their expanded state does not
        // outlive the view.
        sensitiveGroup = new LockSetting(getString(R.string.stronglock_titile_sensitive_app), 0);
        thirdPartyGroup = new LockSetting(getString(R.string.stronglock_third_party_app), 0);
        systemGroup = new LockSetting(getString(R.string.stronglock_system_app), 0);

        // A new list is made before the adapter below receives it, so both share this instance.
        items = new ArrayList<>();

        unbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(context);

        // On the locked tab the adapter collapses rows by checked, elsewhere by hidden.
        adapter = new InstalledAppsAdapter(context, items, isLockedTab());
        adapter.listener = this;
        rvAllApps.setLayoutManager(layoutManager);
        rvAllApps.setAdapter(adapter);
        rvAllApps.setEmptyView(emptyView);

        // The no-result text appears only on the installed tab.
        emptyView.setTextNoResultVisible(isInstalledTab() ? View.VISIBLE : View.GONE);
        reloadList();

        // The host must be StartActivity here, or the cast fails.
        if (isLockedTab()) {
            ((StartActivity) getActivity()).updateLockedCount();
        }

        return view;
    }

    public static AppLockPrefs getPresenter(InstalledAppsFragment installedAppsFragment) {
        return installedAppsFragment.getSettings();
    }

    // Skips apps filtered out by search; apart from the installed tab only locked apps are shown
    private boolean shouldShow(AppInfo appInfo) {
        // enabled is the search flag: filterApps sets it true for apps whose names do not match,
        // so those are skipped.
        return !appInfo.enabled && isListedInTab(appInfo);
    }

    private boolean isListedInTab(AppInfo appInfo) {
        // The installed tab lists every app; any other page type lists only apps with selected
        // true.
        return "INSTALLED_APPS_TAB".equals(pageType) || appInfo.selected;
    }

    private void addThirdPartyApps(boolean addOnFiltered) {
        List<AppInfo> appInfos = new ArrayList<>();

        for (AppInfo app : MyApplication.getInstance().normalApps) {
            if (shouldShow(app)) {
                if (isLockedTab()) {
                    // Each row takes its group's collapsed state, which AppViewHolder.bind reads
                    // to size it.
                    app.checked = !thirdPartyGroup.enabled;
                } else {
                    app.hidden = !thirdPartyGroup.enabled;
                }
                appInfos.add(app);
            }
        }

        // A header is added only when at least one app survives the search, and its count follows
        // the search; e.g. 5 third-party apps with 2 matching show the header with count 2.
        if (appInfos.size() > 0) {
            thirdPartyGroup.count = appInfos.size();

            AppInfo groupApp = new AppInfo();
            groupApp.settings = thirdPartyGroup;
            items.add(groupApp);
            items.addAll(appInfos);

            // Only a full reload adds to the pool; filtering and group toggles rebuild without
            // touching it.
            if (addOnFiltered) {
                filteredItems.addAll(appInfos);
            }
        }
    }

    private void addSystemApps(boolean addOnFiltered) {
        List<AppInfo> appInfos = new ArrayList<>();

        for (AppInfo app : MyApplication.getInstance().systemTypeApps) {
            if (shouldShow(app)) {
                if (isLockedTab()) {
                    app.checked = !systemGroup.enabled;
                } else {
                    app.hidden = !systemGroup.enabled;
                }
                appInfos.add(app);
            }
        }

        if (appInfos.size() > 0) {
            systemGroup.count = appInfos.size();

            AppInfo groupApp = new AppInfo();
            groupApp.settings = systemGroup;
            items.add(groupApp);
            items.addAll(appInfos);

            if (addOnFiltered) {
                filteredItems.addAll(appInfos);
            }
        }
    }

    /**
     * Rebuilds items in a fixed order of timed, third-party, then system groups, each header
     * directly before its apps.
     */
    private void rebuildItems(boolean addOnFiltered) {
        items.clear();
        if (addOnFiltered) {
            filteredItems.clear();
        }

        List<AppInfo> appInfos = new ArrayList<>();

        for (AppInfo timedApp : MyApplication.getInstance().timedApps) {
            if (shouldShow(timedApp)) {
                if (isLockedTab()) {
                    timedApp.checked = !sensitiveGroup.enabled;
                } else {
                    timedApp.hidden = !sensitiveGroup.enabled;
                }
                appInfos.add(timedApp);
            }
        }

        if (appInfos.size() > 0) {
            sensitiveGroup.count = appInfos.size();

            AppInfo sensitiveApp = new AppInfo();
            sensitiveApp.settings = sensitiveGroup;
            items.add(sensitiveApp);
            items.addAll(appInfos);

            if (addOnFiltered) {
                filteredItems.addAll(appInfos);
            }
        }

        addThirdPartyApps(addOnFiltered);
        addSystemApps(addOnFiltered);
    }

    public final boolean isViewReady() {
        return rvAllApps != null;
    }

    /**
     * Before onCreateView the adapter is null, and this call does nothing.
     */
    public final void refreshList() {
        if (adapter != null) reloadList();
    }

    public final void reloadList() {
        if (filteredItems == null) {
            filteredItems = new ArrayList<>();
        }
        // The pool is emptied so rebuildItems(true) starts it from the apps that pass the search
        // now.
        filteredItems.clear();
        rebuildItems(true);
        // rebuildItems pooled the apps shown now; the tab's apps hidden by the search join them
        MyApplication application = MyApplication.getInstance();
        for (List<AppInfo> group : Arrays.asList(application.timedApps, application.normalApps,
                application.systemTypeApps)) {
            for (AppInfo app : group) {
                if (app.enabled && isListedInTab(app)) filteredItems.add(app);
            }
        }

        // An empty tab notifies the listener and posts a refresh to run after the current message
        // on this thread's looper.
        if (items.isEmpty()) {
            if (installListener != null) {
                installListener.onInstallAppsRequested(pageType);
            }
            new Handler().post(new RefreshInstalledAppsRunnable(this));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAppLockToggle(AppInfo appInfo) {
        // Locking goes to the presenter only while app lock is enabled in settings.
        if (getSettings().isLockEnabled()) {
            if (lockedAppsListener != null) {
                lockedAppsListener.requestLock(appInfo);
            }
        } else {
            AppUtils.createDialogBuilder(context).setTitle(getString(R.string.stronglock_title_notice))
                    .setMessage(getString(R.string.stronglock_msg_enable_app_lock_for_use))
                    .setPositiveButton(R.string.stronglock_action_enable, new ConfirmAppRemovalListener(this, appInfo))
                    .setNegativeButton(R.string.stronglock_action_no, new DismissInstalledAppsDialogListener(this))
                    .setCancelable(false).show();
        }
    }

    @Override
    public final void onAppLaunch(String appId) {
        Context context = this.context;
        // Dialer apps open the dial screen; for others PackageManager may return null when the
        // package has no launch activity, which the check below covers.
        Intent launchIntent = AppUtils.isDialerApp(appId)
                ? new Intent("android.intent.action.DIAL")
                : context.getPackageManager().getLaunchIntentForPackage(appId);

        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }

    public final void updateEmptyView() {
        // Any failure, such as a host that is not StartActivity, is logged and leaves the banner
        // as it was.
        try {
            // The banner is hidden whenever the list has items or the locked tab is not selected;
            // it is loaded only when not already visible, and the tab bar is expanded.
            if (!items.isEmpty() || !((StartActivity) getActivity()).isLockedTabSelected()) {
                emptyView.bannerContainer.setVisibility(View.GONE);
            } else {
                if (emptyView.bannerContainer.getVisibility() != View.VISIBLE) {
                    AdsHelper.loadEmptyScreenBanner(emptyView.bannerContainer);
                }
                ((StartActivity) getActivity()).expandTabBar();
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    boolean isInstalledTab() {
        return "INSTALLED_APPS_TAB".equals(pageType);
    }

    private boolean isLockedTab() {
        return "LOCKED_APPS_TAB".equals(pageType);
    }

    public final void filterApps(String searchText) {
        // Text equal to the stored query leaves the list as it is.
        if (!StringUtils.isEqual(searchText, searchQuery)) {
            if (filteredItems != null && items != null) {

                String trimmedQuery = StringUtils.normalize(searchText);

                // Every pool entry is checked, including ones hidden by an earlier query, so
                // clearing the search brings them all back.
                for (int i = 0; i < filteredItems.size(); i++) {
                    String lowerCaseName = filteredItems.get(i).name;
                    // Apps with a null name keep their previous search flag.
                    if (lowerCaseName != null) {
                        lowerCaseName = lowerCaseName.toLowerCase().trim();
                        String trimmedName = StringUtils.normalize(lowerCaseName);

                        // With a name that normalizes to "camera" and a query that normalizes to
                        // "cam", contains is true, so enabled becomes false and the app stays
                        // listed.
                        boolean hidden = !trimmedName.contains(trimmedQuery);
                        filteredItems.get(i).enabled = hidden;
                    }
                }

                // false keeps the pool, so the next query still sees every app of the tab.
                rebuildItems(false);
                adapter.notifyDataSetChanged();
                searchQuery = trimmedQuery;

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        installListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releasing the bindings nulls rvAllApps, so isViewReady reports false afterwards.
        unbinder.unbind();
    }

    @Override
    public void onGroupToggle(LockSetting group) {
        // Flipping the flag collapses or expands the group; the rebuild sets each of its rows'
        // flags to match.
        group.enabled = !group.enabled;
        rebuildItems(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets the host react when a tab finds no apps to show.
     */
    public interface ItfInstallAppsFrmListener {
        void onInstallAppsRequested(String pageType);
    }
}
