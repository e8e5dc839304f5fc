/*
 * Runs the app locker's home screen. It holds a ViewPager of three tabs (all apps, locked apps,
 * private vault), or only the vault tab in vault-only mode, plus a search bar over the toolbar, a
 * navigation drawer and banner and interstitial ads. onCreate binds the views, creates the
 * InstalledAppsPresenter and builds the tabs in setupViews, then posts delayed tasks that start
 * the lock, load ads and restart the countdown. The presenter reports back through showApps,
 * onAppLocked and showEmptyList, which reload the two InstalledAppsFragment lists and the count in
 * the locked tab's title. The static accessors at the end expose private fields to the listener
 * and runnable classes that are built with this activity as an argument.
 */
package com.qualezo.applock.stronglock.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.CheckPermissions;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;
import com.qualezo.applock.stronglock.view.myview.ChangeSecurityMailDialog;
import com.qualezo.applock.stronglock.view.myview.MySearchView;
import com.qualezo.applock.stronglock.view.myview.AskGetProversionDialog;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdLoadedListener;
import unnamed.AdCountDownTimer;
import unnamed.AdsHelper;
import unnamed.AnimationRes;
import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.CancelClickListener;
import unnamed.ClearPendingClickListener;
import unnamed.ConfirmClickListener;
import unnamed.Logger;
import unnamed.FinishActivityClickListener;
import unnamed.GalleryAlbum;
import unnamed.InstalledAppsPresenter;
import unnamed.LockSwitchCheckListener;
import unnamed.MediaEventType;
import unnamed.NavigationDrawerToggle;
import unnamed.OpenLookListRunnable;
import unnamed.PageChangeHandler;
import unnamed.RateAppPrefs;
import unnamed.ResetClickListener;
import unnamed.ThemeManager;
import unnamed.ShowAppIconClickListener;
import unnamed.ShowBottomAdRunnable;
import unnamed.StartActivityLauncher;
import unnamed.StartLockRunnable;
import unnamed.TabPagerAdapter;
import unnamed.AppLockHelper;
import unnamed.WaitForReadyRunnable;

/**
 * Serves as the presenter's view and as the listener for both fragment types, the change-mail
 * dialog and the search view, so all of their callbacks arrive here.
 */
public class StartActivity
		extends MyBasicActivity
		implements InstalledAppsFragment.ItfInstallAppsFrmListener,
		           InstalledAppsMvpView,
		           PrivateVaultFragment.ItfOnVaultListener,
		           ChangeSecurityMailDialog.ChangeSecurityMailListener,
		           MySearchView.ItfSearchViewListener
{
	@BindView(R.id.stronglock_main_container)
	View viewRoot;
	@BindView(R.id.stronglock_tv_loading)
	TextView tvLoading;
	@BindView(R.id.stronglock_tool_bar)
	public Toolbar mToolbar;
	@BindView(R.id.stronglock_drawer_layout)
	protected DrawerLayout mDrawerLayout;
	protected ActionBarDrawerToggle drawerToggle;
	@BindView(R.id.stronglock_nav_view)
	public MyNavigationView mMyNavigationView;
	@BindView(R.id.stronglock_view_banner_ads_bottom)
	ViewGroup adBottomCotainer;
	@BindView(R.id.stronglock_ads_bottom)
	public FrameLayout adsBottom;
	@BindView(R.id.stronglock_btn_add)
	public ImageButton btnAd;
	@BindView(R.id.stronglock_sliding_tabs)
	TabLayout slidingTabs;
	@BindView(R.id.stronglock_progressbar)
	public ProgressBar mProgressBar;
	@BindView(R.id.stronglock_app_bar)
	AppBarLayout appBarSlidingTab;
	/**
	 * Built in setupViews rather than bound, so any method that reads it must not run before
	 * setupViews.
	 */
	public MySearchView searchView;
	private InterstitialAd interstitialAd;
	private MenuItem enableDeviceMenuItem;
	private MenuItem adMenuItem;
	private MenuItem searchMenuItem;
	/**
	 * Reused from the FragmentManager after recreation, otherwise created in setupViews; it also
	 * supplies the items that updateLockedCount counts.
	 */
	public InstalledAppsFragment installedAppsFragment;
	private PrivateVaultFragment vaultFragment;
	/**
	 * A second instance of the same fragment class, given the role "LOCKED_APPS_TAB" through
	 * newInstance.
	 */
	public InstalledAppsFragment lockedAppsFragment;
	private TabPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	public InstalledAppsPresenter homeHelper;
	/**
	 * Kept so that showEmptyList does not open a second permission dialog while one is showing.
	 */
	private AlertDialog confirmDialog;
	private AppLockPrefs appSettings;
	private AdView bannerAdView;
	/**
	 * Used to post the delayed exit runnable from onBackPressed; clearHandler sets it to null.
	 */
	private Handler handler = new Handler();

	@OnClick(R.id.stronglock_btn_add)
	public void addToVault()
	{
		btnAd.startAnimation(AnimationRes.fadeAnimation);
		
		if (isVaultTabSelected())
		{
			if (vaultFragment.listener != null)
			{
				vaultFragment.listener.onVaultCleared();
			}
		}
		else
		{
			btnAd.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onAppLocked(final AppInfo app)
	{
		// app.selected chooses the toast text: true gives the lock message and false the unlock
		// message, followed by the app name.
		final String message = app.selected ? getString(R.string.stronglock_msg_lock_this_app)
				: getString(R.string.stronglock_msg_unlock_this_app);

		if (installedAppsFragment != null)
		{
			// Redraws the all-apps list only if it holds this app and its view exists; otherwise
			// the adapter is left alone.
			if (installedAppsFragment.items != null && installedAppsFragment.adapter != null
			    && installedAppsFragment.items.indexOf(app) >= 0 && installedAppsFragment.isViewReady())
			{
				installedAppsFragment.adapter.notifyDataSetChanged();
			}
			// Nested under the all-apps check because updateLockedCount reads
			// installedAppsFragment.items and would throw if that fragment were null.
			if (lockedAppsFragment != null)
			{
				lockedAppsFragment.refreshList();
				updateLockedCount();
				lockedAppsFragment.updateEmptyView();
			}
		}
		AppUtils.showToast(message + " " + app.name);
	}

	@Override
	public final void showApps(final List<AppInfo> applist, boolean requestReload)
	{
		tvLoading.setVisibility(View.GONE);
		MyApplication.getInstance().categorizeApps(applist);
		try
		{
			// The wait message appears only when a reload was requested and apps are already
			// known; otherwise the shared AppUtils state is reset.
			boolean isShowProgress =
					requestReload && MyApplication.getInstance().hasAnyApps();
			if (isShowProgress)
			{

				String loadingAppsStr = getString(R.string.stronglock_status_please_waiting);
				AppUtils.showMessage(this, loadingAppsStr);
			}
			else
			{
				AppUtils.resetState();
			}

			if (installedAppsFragment != null && installedAppsFragment.isViewReady())
			{
				installedAppsFragment.reloadList();
				// On the locked tab, displayLockedApps applies the search filter itself, so this
				// method stops here.
				if (isLockedTabSelected())
				{
					displayLockedApps();
					return;
				}

				if (searchView.isSearchViewVisible())
				{
					// Clears the stored query, then reapplies the current keyword to the reloaded
					// list.
					installedAppsFragment.searchQuery = "";
					installedAppsFragment.filterApps(searchView.getKeyword());
				}
			}
			// Reached on every path that does not throw, so the locked list is reloaded whenever
			// the app list changes.
			displayLockedApps();
		}
		catch (Exception e)
		{
			Logger.error("displayAllApps ERROR: " + e.getMessage());
			showRestartDialog();
		}
	}

	/**
	 * Show list locked apps
	 */
	private void displayLockedApps()
	{
		tvLoading.setVisibility(View.GONE);
		try
		{
			// If the locked fragment has no view yet, nothing is reloaded and the method returns.
			boolean isNeedReload = lockedAppsFragment != null && lockedAppsFragment.isViewReady();
			if (isNeedReload)
			{
				lockedAppsFragment.reloadList();
				updateLockedCount();
			}
			else
			{
				return;
			}


			// Filtering happens only while the locked tab is showing; the all-apps tab is filtered
			// in showApps.
			if (!isLockedTabSelected())
			{
				return;
			}

			if (searchView.isSearchViewVisible())
			{
				lockedAppsFragment.searchQuery = "";
				lockedAppsFragment.filterApps(searchView.getKeyword());
			}
		}
		catch (Exception e)
		{
			Logger.error("displayLockedApps ERROR: " + e.getMessage());
			showRestartDialog();
		}
	}

	public final void updateLockedCount()
	{
		int count = 0;
		if (installedAppsFragment.items != null)
		{
			for (AppInfo mappinfo : installedAppsFragment.items)
			{
				if (mappinfo.selected)
				{
					count++;
				}
			}
		}
		if (count != 0 && AppLockPrefs.getInstance(getApplicationContext()).isLockEnabled())
		{

			pagerAdapter.setTabTitle(getLockedTabIndex(),
			                         getString(R.string.stronglock_title_locked_apps)
			                         + " (" + count + ")");
		}
		else
		{
			pagerAdapter.setTabTitle(getLockedTabIndex(),
			                         getString(R.string.stronglock_title_locked_apps));
		}
		// The TabLayout is tied to this adapter in setupViews, so this change makes it read the
		// page titles again.
		pagerAdapter.notifyDataSetChanged();
	}

	///////////////
	// INIT VIEW //
	///////////////
	protected void setupViews()
	{
		if (getWindow() != null)
		{
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		// Vault-only mode hides both the loading label and the tab bar, since there is only one
		// page.
		if (AppUtils.isVaultOnlyMode())
		{
			AppLockHelper.setVisibility(View.GONE, tvLoading, appBarSlidingTab);
		}
		else
		{
			tvLoading.setVisibility(MyApplication.getInstance().hasAnyApps() ? View.GONE
					: View.VISIBLE);
		}
		searchView = new MySearchView(this, viewRoot);
		searchView.listener = this;
		searchView.mainSearchView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryNew));

		viewPager = findViewById(R.id.stronglock_viewpager);
		// onCreate sets isInForeground from savedInstanceState != null, so restored fragments are
		// looked up only when the activity is recreated. The all-apps page is position 0, or 1 in
		// vault-only mode.
		if (isInForeground)
		{
			// fragments restored by the pager adapter are looked up by their tags
			Fragment fmt = getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + R.id.stronglock_viewpager + ":" + (AppUtils.isVaultOnlyMode() ? 1 : 0));
			if (fmt != null && fmt instanceof InstalledAppsFragment)
			{
				installedAppsFragment = (InstalledAppsFragment) fmt;
			}
			fmt = getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + R.id.stronglock_viewpager + ":" + getLockedTabIndex());
			if (fmt != null && fmt instanceof InstalledAppsFragment)
			{
				lockedAppsFragment = (InstalledAppsFragment) fmt;
			}
			fmt = getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + R.id.stronglock_viewpager + ":" + getVaultTabIndex());
			if (fmt != null && fmt instanceof PrivateVaultFragment)
			{
				vaultFragment = (PrivateVaultFragment) fmt;
			}
		}

		// Created fresh only when no restored fragment was found.
		if (installedAppsFragment == null)
		{
			installedAppsFragment =
					InstalledAppsFragment.newInstance("INSTALLED_APPS_TAB");
		}

		// Listener fields are set again even on restored fragments, because restored fragments are
		// new objects that do not carry these references.
		installedAppsFragment.lockedAppsListener = homeHelper;

		// all locked apps
		if (lockedAppsFragment == null)
		{
			lockedAppsFragment =
					InstalledAppsFragment.newInstance("LOCKED_APPS_TAB");
		}
		lockedAppsFragment.lockedAppsListener = homeHelper;
		// Only the locked fragment reports onInstallAppsRequested to this activity.
		lockedAppsFragment.installListener = this;

		if (vaultFragment == null)
		{
			vaultFragment =
					PrivateVaultFragment.newInstance("GET_PRIVATE_VIDEO_AND_PHOTO");
		}

		pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());

		// The order of addTab fixes the page positions: all apps 0, locked 1, vault 2, or the
		// vault alone at 0.
		if (AppUtils.isVaultOnlyMode())
		{
			pagerAdapter.addTab(vaultFragment,
			                    getString(R.string.stronglock_tab_vault).toUpperCase());
		}
		else
		{
			pagerAdapter.addTab(installedAppsFragment,
			                    getString(R.string.stronglock_title_all_apps).toUpperCase());
			pagerAdapter.addTab(lockedAppsFragment,
			                    getString(R.string.stronglock_title_locked_apps).toUpperCase());
			pagerAdapter.addTab(vaultFragment,
			                    getString(R.string.stronglock_tab_vault).toUpperCase());
		}

		viewPager.setAdapter(pagerAdapter);

		viewPager.addOnPageChangeListener(new PageChangeHandler(this));

		// The add button starts out visible only when the vault is the current page.
		btnAd.setVisibility(isVaultTabSelected() ? View.VISIBLE : View.GONE);

		slidingTabs.setTabGravity(TabLayout.GRAVITY_FILL);
		slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
		// setupWithViewPager creates one tab per adapter page, using the adapter's titles.
		slidingTabs.setupWithViewPager(viewPager);

		drawerToggle = new NavigationDrawerToggle(this, this, mDrawerLayout,
		                                          mToolbar,
		                                          R.string.stronglock_open_drawer,
		                                          R.string.stronglock_close_drawer);
		mDrawerLayout.addDrawerListener(drawerToggle);
		// syncState makes the toolbar's drawer indicator match the drawer's current open or closed
		// state.
		drawerToggle.syncState();
		AppLockHelper.addKeyboardListener(findViewById(R.id.stronglock_main_container),
		                               adBottomCotainer);
	}

	/**
	 * Posted from onBackPressed after 100 ms; clearExitRunnable sets it to null.
	 */
	private Runnable exitRunnable = new WaitForReadyRunnable(this);

	//////////
	// INIT //
	//////////

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		ButterKnife.bind(this);

		// Here isInForeground means "recreated from saved state"; setupViews relies on it.
		isInForeground = savedInstanceState != null;

		homeHelper = new InstalledAppsPresenter(this);
		// Set before setupViews, which gives homeHelper to the fragments as their
		// lockedAppsListener.
		homeHelper.view = this;
		InstalledAppsPresenter.createVaultFolder();

		// mkdirs creates the intruder folder with any missing parents and simply returns false if
		// the folder already exists.
		new File(AppUtils.getStoragePath("/dont_remove/.intruder/")).mkdirs();
		appSettings = AppLockPrefs.getInstance(getApplicationContext());

		// The toolbar becomes the action bar before setupViews attaches the drawer toggle to it.
		setSupportActionBar(mToolbar);

		setupViews();

		// Both tasks are posted to the main looper, so they run after onCreate returns: the lock
		// start at 50 ms and ad loading at 80 ms.
		new Handler().postDelayed(new StartLockRunnable(this), 50L);
		new Handler().postDelayed(this::startAdFlow, 80L);
		onCheckPassed();
		// Registers the @Subscribe method; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		// The home (not the app list pushed over the dashboard) suggests the pro version on each new
		// start until "no thanks" clears this flag.
		if (savedInstanceState == null && getClass() == StartActivity.class
		    && appSettings.preferences.getBoolean("stronglock_key_suggess_pro_version_later", true))
		{
			new AskGetProversionDialog().show(getSupportFragmentManager(), "AskGetProversionDialog");
		}
	}

	/**
	 * Restarts the count down timer after a short delay
	 */
	public void onCheckPassed()
	{
		new Handler().postDelayed(() ->
		                          {
			                          super.cancelCountDown();
			                          countDownTimer = new AdCountDownTimer(this,
			                                                                3L,
			                                                                100L).start();
		                          }, 100L);
	}

	/**
	 * Starts loading ads
	 */
	public void startAdFlow()
	{
		AdsHelper.loadExistAppBanner(this, new AdLoadedListener(this));
	}

	public final void expandTabBar()
	{
		// The second argument, false, expands the tab bar without animation.
		appBarSlidingTab.setExpanded(true, false);
	}

	@Override
	protected final void cancelCountDown()
	{
		super.cancelCountDown();
	}

	@Override
	protected void onDestroy()
	{
		// Unregistering first keeps events from reaching an activity that is being torn down.
		EventBus.getDefault().unregister(this);
		// lockManager may never have been created.
		if (homeHelper.lockManager != null)
		{
			homeHelper.lockManager.release();
		}
		homeHelper.detachView();
		searchView.listener = null;
		AppUtils.resetState();
		super.cancelCountDown();
		super.onDestroy();
	}

	//////////////////////////
	// ADD TABS AND ACTIONS //
	//////////////////////////
	@Subscribe
	public void onMessageEvent(final MediaEventType event)
	{
		if (event == MediaEventType.OFF_PREVENT_UNINSTALL_APP)
		{
			if (mMyNavigationView != null)
			{
				mMyNavigationView.disablePreventUninstall();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if (outState != null)
		{
			// Saves whether the search item was showing; onRestoreInstanceState reads this into
			// menuSearchVisible, which onCreateOptionsMenu applies.
			outState.putBoolean("menu_search",
			                    searchMenuItem != null && searchMenuItem.isVisible());
		}
	}

	/**
	 * Visibility of the search menu item, restored from the saved state
	 */
	private boolean menuSearchVisible = true;

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		menuSearchVisible = savedInstanceState.getBoolean("menu_search");
	}

	private void setSearchMenuVisible(boolean visible)
	{
		if (searchMenuItem != null)
		{
			searchMenuItem.setVisible(visible);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Items are taken by position 0, 1 and 2, so reordering menu_main changes which item each
		// field holds.
		enableDeviceMenuItem = menu.getItem(0);
		// Shown only while the background permission is granted and auto-start has not been turned
		// on; choosing the item turns auto-start on, which hides it from then on.
		enableDeviceMenuItem.setVisible(
				BackgroundServicePermission.isGranted() &&
				!AppLockPrefs.getInstance(getApplicationContext()).isAutoStartBkg());
		adMenuItem = menu.getItem(1);
		searchMenuItem = menu.getItem(2);
		setSearchMenuVisible(menuSearchVisible);
		if (AppUtils.isVaultOnlyMode())
		{
			searchMenuItem.setVisible(false);
		}
		return true;
	}

	public final void setAdMenuVisible(boolean visible)
	{
		if (adMenuItem != null)
		{
			adMenuItem.setVisible(visible);
		}
		if (mMyNavigationView != null)
		{
			mMyNavigationView.setVisiblityItemAd(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		if (itemId == R.id.stronglock_action_search)
		{
			// Search cannot open while the loading label is showing.
			final boolean isLoading = tvLoading.getVisibility() == View.VISIBLE;
			if (isLoading)
			{
				return true;
			}
			else
			{
				setSearchVisible(true);
				return true;
			}

		}
		else if (itemId == R.id.stronglock_action_enable_device)
		{
			BackgroundServicePermission.requestDeviceAdmin(this);
			enableDeviceMenuItem.setVisible(false);
			// The flag keeps the item hidden when onResume checks it again.
			AppLockPrefs.getInstance(getApplicationContext()).setAutoStartBkg(true);
			return true;
		}
		else if (itemId == R.id.stronglock_action_gift)
		{
			showGiftAd();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows the interstitial ad if it has been loaded
	 */
	public final void showGiftAd()
	{
		// Does nothing until the interstitial has loaded; after showing it, the ad entries are
		// hidden.
		if (interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
			setAdMenuVisible(false);
		}
	}

	@Override
	public final void onInstallAppsRequested(String fragmentType)
	{
		// When the locked tab asks for installs, any open search is closed and the search item is
		// hidden.
		if ("LOCKED_APPS_TAB".equals(fragmentType) && isLockedTabSelected())
		{
			if (searchView.isSearchViewVisible())
			{
				onSearchCleared();
			}
			setSearchMenuVisible(false);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppSettings.getInstance();
		// The default lock, and a pending device-admin activation, happen only once usage-stats
		// access is granted; uninstallPreventionPending stays true until then.
		if (CheckPermissions.hasUsageStatsPermission(this))
		{
			homeHelper.setDefaultLock();
			if (uninstallPreventionPending)
			{
				BackgroundServicePermission.activateDeviceAdmin(this);
				uninstallPreventionPending = false;
			}
		}
		homeHelper.flushPendingLocks();
		homeHelper.refreshLock();
		mMyNavigationView.reload();
		if (enableDeviceMenuItem != null)
		{
			enableDeviceMenuItem.setVisible(BackgroundServicePermission.isGranted() &&
			                                !AppLockPrefs.getInstance(getApplicationContext()).isAutoStartBkg());
		}
		// Posted, so the bottom ad is shown after the current main-thread message, which includes
		// the rest of this resume, has finished.
		new Handler().post(new ShowBottomAdRunnable(this));
	}

	public final void postRefresh()
	{
		new Handler().post(new OpenLookListRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Logger.log("\nrequestCode: " + requestCode + "\nresultCode: " + resultCode);
		switch (requestCode)
		{
			// Both result codes from the album detail screen mark the vault adapter for refresh;
			// any other result code changes nothing.
			case 3456:
				switch (resultCode)
				{
					case 2322:
					{
						vaultFragment.adapter.needsRefresh = true;
						break;
					}
					case 2323:
					{
						vaultFragment.adapter.needsRefresh = true;
						break;
					}
				}
				break;
			// Popup views are reset first, except in vault-only mode, and then the lock service is
			// started again.
			case 173:
				if (!AppUtils.isVaultOnlyMode())
				{
					DetermineAppServices.resetPopupViews();
				}
				DetermineAppServices.startLockService(this);
				break;
			default:
			{
				// Only the default branch reaches the base class; request codes 3456 and 173 are
				// fully handled here.
				if (resultCode == RESULT_OK && requestCode == 100)
				{

					AppUtils.setPermissionGranted(true);
					mMyNavigationView.setPreventUninstallChecked(true);

				}
				else
				{
					super.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	@Override
	public final void showEmptyList()
	{
		if (confirmDialog != null && confirmDialog.isShowing())
		{
			return;
		}

		confirmDialog = new AlertDialog.Builder(this).setMessage(
				getString(R.string.stronglock_msg_confirm_enable_use_access_data))
		                                             .setPositiveButton(
				                                             getString(R.string.stronglock_action_allow),
				                                             new ConfirmClickListener(this))
		                                             .setNegativeButton(
				                                             getString(R.string.stronglock_action_cancel),
				                                             new ClearPendingClickListener(this))
		                                             .setCancelable(false).show();
	}

	/**
	 * Close searching mode before exiting application when back is pressed
	 */
	@Override
	public void onBackPressed()
	{
		if (searchView.isSearchViewVisible())
		{
			searchView.clearSearchText();
			onSearchCleared();
			return;
		}


		// rate app
		if (AppUtils.isOnline(this)
		    || !RateAppPrefs.checkAndShowRate(this, 1, "feedback@mail.example",
		                                      getString(R.string.stronglock_app_name)))
		{

			// If the "never show" preference is set, the activity finishes without any dialog.
			if (appSettings.isNeverShowRate())
			{
				finish();
				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.stronglock_msg_exit_app);
			View content = getLayoutInflater().inflate(R.layout.dlg_exit, null);
			LinearLayout llAds = content.findViewById(R.id.stronglock_ll_ads_container_exit);
			llAds.removeAllViews();
			if (bannerAdView != null)
			{
				// A View can have only one parent, so the banner is detached from its current
				// container first; otherwise addView would throw IllegalStateException.
				if (bannerAdView.getParent() != null)
				{
					((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
				}
				llAds.addView(bannerAdView);
			}

			CheckBox cb = content.findViewById(R.id.stronglock_cb_never_show_again);
			cb.setOnCheckedChangeListener(new LockSwitchCheckListener(this));
			builder.setView(content);
			builder.setPositiveButton(R.string.stronglock_msg_yes, new FinishActivityClickListener(this));
			builder.setNegativeButton(R.string.stronglock_msg_no, new CancelClickListener(this));
			builder.show();
		}
		else
		{
			handler.postDelayed(exitRunnable, 100L);
		}
	}

	@Override
	public final void onSearch(String queryText)
	{
		try
		{
			// The vault tab counts as not locked, so it filters the all-apps list.
			if (!isLockedTabSelected())
			{
				installedAppsFragment.filterApps(queryText);
			}
			else
			{
				lockedAppsFragment.filterApps(queryText);
			}
		}
		catch (Exception e)
		{
			Logger.error("onQuerySearch: " + e.getMessage());
		}
	}

	public final void refreshPermissions()
	{
		AppSettings.getInstance();
		if (CheckPermissions.hasUsageStatsPermission(this))
		{
			homeHelper.setDefaultLock();
		}
		homeHelper.flushPendingLocks();
		homeHelper.refreshLock();
	}

	public final void refreshFragments()
	{
		try
		{
			// If the first refresh throws, the second is skipped and only the exception is logged.
			installedAppsFragment.refreshList();
			lockedAppsFragment.refreshList();
		}
		catch (Exception e)
		{
			Logger.logError(e);
		}
	}

	@Override
	public final void onSearchCleared()
	{
		setSearchVisible(false);
		MyApplication.getInstance().clearFlags();
		if (isLockedTabSelected())
		{
			lockedAppsFragment.refreshList();
		}
		updateLockedCount();
	}

	private static int getLockedTabIndex()
	{
		// 1 in normal mode, where all apps are at 0 and the vault at 2; 2 in vault-only mode.
		return AppUtils.isVaultOnlyMode() ? 2 : 1;
	}

	private static int getVaultTabIndex()
	{
		return AppUtils.isVaultOnlyMode() ? 0 : 2;
	}

	public final boolean isVaultTabSelected()
	{
		return viewPager.getCurrentItem() == getVaultTabIndex();
	}

	public final boolean isLockedTabSelected()
	{
		return viewPager.getCurrentItem() == getLockedTabIndex();
	}

	/**
	 * @param show TRUE to show search view on top, FALSE to hide.
	 */
	private void setSearchVisible(final boolean show)
	{
		try
		{
			AppLockHelper.toggleKeyboard(this, searchView.edtSearch, show);
			// hide toolbar and tabs indicator
			mToolbar.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
			// Disabled while the search bar is open, so the bar cannot be opened twice.
			searchMenuItem.setEnabled(!show);
			int visible = show ? View.VISIBLE : View.GONE;
			// The text is cleared both when the bar opens and when it closes.
			searchView.clearSearchText();
			searchView.searchView.setVisibility(visible);
			int vis = show ? View.GONE : View.VISIBLE;
			// The tab strip is hidden while searching and shown again afterwards.
			AppLockHelper.setVisibility(vis, slidingTabs);
			if (lockedAppsFragment.emptyView != null)
			{
				// The empty view's no-result text follows whether the search bar is showing.
				lockedAppsFragment.emptyView.setTextNoResultVisible(visible);
			}
		}
		catch (Exception e)
		{
			Logger.error("showHideSearchViews: " + e.getMessage());
		}
	}

	@Override
	public final void onMediaSelected(final GalleryAlbum gallery)
	{
		Intent intent = new Intent(this, DetailAlbumAllActivity.class);
		intent.putExtra("photo_album", gallery);
		// Request code 3456 is the one onActivityResult uses to mark the vault adapter for
		// refresh.
		startActivityForResult(intent, 3456);
	}

	@Override
	public final void onVaultCleared()
	{
		Intent intent = new Intent(this, GallAllActivity.class);
		// Started without a result, so returning from it does not reach onActivityResult.
		intent.putExtra("TYPE", "GET_GALLERY_PHOTO_AND_VIDEO");
		startActivity(intent);
	}

	@Override
	public final void onMailChanged(final String email)
	{
		Context context = mMyNavigationView.getContext();
		// Saves the recovery email through ThemeManager, then shows a success toast.
		ThemeManager.getInstance().setRestoreEmail(context, email);
		AppUtils.showToastMessage(mMyNavigationView.getContext(),
		                          mMyNavigationView.getContext().getString(R.string.stronglock_msg_success));
	}

	public final void startActivityDelayed(final Class<? extends Activity> clazz)
	{
		// Starts the given activity after 200 ms.
		new Handler().postDelayed(new StartActivityLauncher(StartActivity.this, clazz), 200L);
	}

	@Override
	public final void onAppUnlocked(final AppInfo app)
	{
		AppUtils.showConfirmDialog(this,
		                           R.string.stronglock_warning_unlock_app_hide_my_self,
		                           new ShowAppIconClickListener(this, app),
		                           new ResetClickListener(this));
	}

	/**
	 * Public so other classes can set it; onResume performs the device-admin activation and clears
	 * it once usage access is granted.
	 */
	public boolean uninstallPreventionPending = false;

	/**
	 * Together with the static methods below it, gives helper classes access to private state;
	 * this one sets handler to null and returns null.
	 */
	public static Handler clearHandler(StartActivity activity, Handler handler)
	{
		activity.handler = null;
		return null;
	}

	public static AdView setBannerAdView(StartActivity activity, AdView adView)
	{
		activity.bannerAdView = adView;
		return adView;
	}

	public static InterstitialAd setInterstitialAd(StartActivity activity, InterstitialAd ad)
	{
		activity.interstitialAd = ad;
		return ad;
	}

	public static Runnable clearExitRunnable(StartActivity activity, Runnable runnable)
	{
		activity.exitRunnable = null;
		return null;
	}

	public static void closeSearch(StartActivity activity, boolean show)
	{
		// Hides the search bar.
		activity.setSearchVisible(false);
	}

	/**
	 * True once the gift interstitial has loaded.
	 */
	public static boolean shouldShowAds(StartActivity activity)
	{
		return activity.interstitialAd != null && activity.interstitialAd.isLoaded();
	}

	public static InterstitialAd getInterstitialAd(StartActivity activity)
	{
		return activity.interstitialAd;
	}

	/**
	 * The lock settings kept with the themes (fingerprint, pattern visibility).
	 */
	public static ThemeManager getSettingsHelper()
	{
		return ThemeManager.getInstance();
	}

	public static ThemeManager getInstance()
	{
		return ThemeManager.getInstance();
	}

	public static CountDownTimer getCountDownTimer(StartActivity activity)
	{
		return activity.countDownTimer;
	}

	public static void updateSearchMenuVisible(StartActivity activity, boolean visible)
	{
		activity.setSearchMenuVisible(visible);
	}

	public static int getVaultTabPosition(StartActivity activity)
	{
		return getVaultTabIndex();
	}

	public static PrivateVaultFragment getVaultFragment(StartActivity activity)
	{
		return activity.vaultFragment;
	}

	public static InstalledAppsFragment getLockedAppsFragment(StartActivity activity)
	{
		return activity.lockedAppsFragment;
	}

	public static AppLockPrefs getAppSettings(StartActivity activity)
	{
		return activity.appSettings;
	}

	public static Runnable getExitRunnable(StartActivity activity)
	{
		return activity.exitRunnable;
	}

	public static Handler getHandler(StartActivity activity)
	{
		return activity.handler;
	}

	public static InstalledAppsPresenter getHomeHelper(StartActivity activity)
	{
		return activity.homeHelper;
	}

	public static MyApplication getMyApplication(StartActivity activity)
	{
		return MyApplication.getInstance();
	}

	/**
	 * Opens the navigation drawer when the launching intent asks for it
	 */
	public static void openNavigationIfRequested(StartActivity activity)
	{
		if ("OPEN_NAVIGATION_SCREEN".equals(activity.getIntent().getStringExtra("action"))
		    && activity.mDrawerLayout != null)
		{
			activity.mDrawerLayout.openDrawer(GravityCompat.START, true);
		}
	}

	public static MyApplication getApplicationInstance(StartActivity activity)
	{
		return MyApplication.getInstance();
	}

	public static boolean isClosing(StartActivity activity)
	{
		// Returns false for every activity.
		return false;
	}
}
