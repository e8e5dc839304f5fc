/*
 * Reuses StartActivity's screen as a plain app list: the check-passed and ad-flow hooks do
 * nothing, the progress bar is hidden, the drawer is locked shut and the toolbar shows a back
 * arrow. Back first clears an active search, and otherwise finishes.
 */
package com.qualezo.applock.stronglock.view.vault;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;

import unnamed.BackPressedClickListener;

public class LockAppVaultActivity extends StartActivity {

    @Override
    public final void onCheckPassed() {

    }

    @Override
    public final void startAdFlow() {

    }

    @Override
    protected final void setupViews() {
        super.setupViews();

        mProgressBar.setVisibility(View.GONE);

        // The drawer may be absent from the layout, so the lock and the toggle change are applied
        // only when it exists.
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
        }

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new BackPressedClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // A visible search is cleared and onSearchCleared is called, leaving the screen open; the
        // next back press then finishes.
        if (searchView.isSearchViewVisible()) {
            searchView.clearSearchText();
            onSearchCleared();
            return;
        }

        finish();
    }
}
