/*
 * Connects StartActivity's fields to views in its layout. The constructor looks up each required
 * view by id, casts it to the field's type and gives the add button a click listener; unbind sets
 * every field to null and removes that listener. ButterKnife's findRequired methods throw if an id
 * is missing from the layout, naming the field in the message. unbind may be called only once; a
 * second call throws IllegalStateException.
 */
package com.qualezo.applock.stronglock.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

import unnamed.AddToVaultClickListener;
import butterknife.internal.Utils;

public class StartActivity_ViewBinding implements Unbinder
{
	private StartActivity target;
	/**
	 * Kept so that unbind can still reach the button after target.btnAd has been set to null.
	 */
	private View btnAddView;

	@UiThread
	public StartActivity_ViewBinding(final StartActivity target, View source)
	{
		this.target = target;

		View view;
		target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_main_container, "field 'viewRoot'");
		target.tvLoading = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_loading,
		                                                     "field 'tvLoading'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.stronglock_tool_bar,
		                                                    "field 'mToolbar'", Toolbar.class);
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.stronglock_drawer_layout,
		                                                         "field 'mDrawerLayout'", DrawerLayout.class);
		target.mMyNavigationView = Utils.findRequiredViewAsType(source, R.id.stronglock_nav_view,
		                                                             "field 'mMyNavigationView'",
		                                                             MyNavigationView.class);
		target.adBottomCotainer = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads_bottom,
		                                                            "field 'adBottomCotainer'", ViewGroup.class);
		target.adsBottom = Utils.findRequiredViewAsType(source, R.id.stronglock_ads_bottom, "field 'adsBottom'",
		                                                     FrameLayout.class);
		// One view supplies both the btnAd field and the addToVault click, so the error text names
		// both.
		view = Utils.findRequiredView(source, R.id.stronglock_btn_add, "field 'btnAd' and method 'addToVault'");
		target.btnAd = Utils.castView(view, R.id.stronglock_btn_add, "field 'btnAd'",
		                                   ImageButton.class);
		btnAddView = view;
		// Clicks go through AddToVaultClickListener, which is built with this binding and the
		// target.
		view.setOnClickListener(new AddToVaultClickListener(this, target));
		target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.stronglock_sliding_tabs,
		                                                       "field 'slidingTabs'", TabLayout.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.stronglock_progressbar,
		                                                        "field 'mProgressBar'", ProgressBar.class);
		target.appBarSlidingTab = Utils.findRequiredViewAsType(source, R.id.stronglock_app_bar,
		                                                            "field 'appBarSlidingTab'",
		                                                            AppBarLayout.class);
	}

	@Override
	@CallSuper
	public final void unbind()
	{
		StartActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target before the fields makes any later call hit the exception above.
		this.target = null;

		target.viewRoot = null;
		target.tvLoading = null;
		target.mToolbar = null;
		target.mDrawerLayout = null;
		target.mMyNavigationView = null;
		target.adBottomCotainer = null;
		target.adsBottom = null;
		target.btnAd = null;
		target.slidingTabs = null;
		target.mProgressBar = null;
		target.appBarSlidingTab = null;

		// Uses the saved reference, because target.btnAd was set to null a few lines earlier.
		btnAddView.setOnClickListener(null);
		btnAddView = null;
	}
}
