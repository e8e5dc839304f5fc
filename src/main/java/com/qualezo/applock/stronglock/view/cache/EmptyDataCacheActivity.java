/*
 * Shows how much space the app's data and cache take and lets the user clear either one. onCreate
 * links the CacheSizePresenter and the CacheClearer to each other, measures the folders and hands
 * both sizes to the presenter. The presenter then reports back through the
 * ClearDataAndCacheMvpView methods. Clearing the cache happens at once. Clearing data first asks
 * for confirmation in a dialog; once data is cleared, a four-second countdown starts, driven by
 * QuitCountdownTimer through the static countdown accessors. After any pause, the next resume
 * finishes the activity.
 */
package com.qualezo.applock.stronglock.view.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;

import unnamed.AppUtils;
import unnamed.CacheClearer;
import unnamed.CacheSizePresenter;
import unnamed.EmptyDataCacheCancelListener;
import unnamed.EmptyDataCacheClearListener;
import unnamed.QuitCountdownTimer;
import unnamed.StringUtils;

/**
 * Class that shows data and cache of application.
 */
public class EmptyDataCacheActivity extends AppCompatActivity implements ClearDataAndCacheMvpView,
        ViewToolBar.ItfToolbarClickListener {
    /**
     * Ties this view to the cache clearer. Code outside the class reaches it through getPresenter.
     */
    private CacheSizePresenter presenter;

    @BindView(R.id.stronglock_tv_data)
    TextView tvDataSize;
    @BindView(R.id.stronglock_tv_cache)
    TextView tvCacheSize;
    @BindView(R.id.stronglock_view_root)
    View viewRoot;
    @BindView(R.id.stronglock_lnl_clear_cache)
    LinearLayout lnlClearCache;
    @BindView(R.id.stronglock_lnl_clear_data)
    LinearLayout lnlClearData;

    /**
     * Kept so that a running countdown can be cancelled before a new one starts, and again in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    private AlertDialog deleteDialog;
    /**
     * Seconds left in the quit countdown. It is set to 4 in onDataCleared and changed only through
     * the static accessors below.
     */
    private int countdownSeconds;
    private CacheClearer cacheClearer;
    private ViewToolBar toolBar;
    /**
     * Set by onPause and read by onResume. The first resume after onCreate sees false and keeps
     * the screen open.
     */
    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_data_cache);
        // All three links (presenter.view, presenter.cacheClearer and clearer.presenter) must be
        // set before the size lookup below, which reaches the presenter through the clearer.
        presenter = new CacheSizePresenter();
        presenter.view = this;
        cacheClearer = new CacheClearer(this);
        presenter.cacheClearer = cacheClearer;
        presenter.cacheClearer.presenter = presenter;
        // Must run before the toolbar is built, because it fills viewRoot; without it the toolbar
        // would receive null.
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.listener = this;
        toolBar.setTitle(getString(R.string.stronglock_app_name_title));
        CacheClearer clearer = presenter.cacheClearer;
        // With no context, nothing is measured and the size labels keep their layout text.
        if (clearer.context != null) {
            // Cache size adds the internal and external cache folders. Data size is the app's
            // files folder, which clearing data empties.
            long cacheSize = AppUtils.getFolderSize(clearer.context.getCacheDir())
                    + AppUtils.getFolderSize(clearer.context.getExternalCacheDir());
            long dataSize = AppUtils.getFolderSize(clearer.context.getFilesDir());
            if (clearer.presenter != null) {
                clearer.presenter.showSizes(dataSize, cacheSize);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the user has left the screen, coming back closes it instead of showing sizes that
        // may be out of date.
        if (paused) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void showSizes(String dataSize, String cacheSize) {
        // Each label is the localized caption followed by the size text the presenter passed in.
        tvDataSize.setText(StringUtils.concat(new String[] {getString(R.string.stronglock_msg_size_data), dataSize}));
        tvCacheSize.setText(StringUtils.concat(new String[] {getString(R.string.stronglock_msg_size_cache), cacheSize}));
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    public final void onRightClick() {
        // do nothing
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.stronglock_lnl_clear_data, R.id.stronglock_lnl_clear_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stronglock_lnl_clear_data:
                // Data is only cleared after confirmation in the dialog, while the cache branch
                // below deletes at once.
                presenter.view.showDeleteDataDialog();
                break;
            case R.id.stronglock_lnl_clear_cache:
                CacheClearer clearer = presenter.cacheClearer;
                // If the clearer has no context, the tap does nothing.
                if (clearer.context != null) {
                    // Deletes the internal and external cache folders, then reports completion
                    // through the presenter.
                    clearer.deleteDir(clearer.context.getCacheDir());
                    clearer.deleteDir(clearer.context.getExternalCacheDir());
                    if (clearer.presenter != null) {
                        clearer.presenter.onLoadingDone();
                    }
                }
                break;
        }
    }

    @Override
    public final void onDataCleared() {
        // ask all open activities to finish
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(
                "com.privatelock.app.locker.KILL_ALL_ACTIVITY"));
        // Cancelling first means repeated calls never leave two timers running.
        cancelCountDown();
        countdownSeconds = 4;
        // 4000 ms total with 1000 ms ticks gives four one-second ticks, which matches the
        // countdown value of 4 set just above.
        countDownTimer = new QuitCountdownTimer(this, 4000, 1000);
        countDownTimer.start();
        // Shows a zero size without measuring again, then disables and dims the row to half
        // opacity so it cannot be triggered a second time.
        tvDataSize.setText(StringUtils.concat(new String[] {getString(R.string.stronglock_msg_size_data),
                AppUtils.formatSize(0L)}));
        lnlClearData.setEnabled(false);
        lnlClearData.setAlpha(0.5f);
    }

    @Override
    public final void onCacheCleared() {
        // Same as for data: shows a zero size and disables the row, but starts no countdown.
        tvCacheSize.setText(StringUtils.concat(new String[] {getString(R.string.stronglock_msg_size_cache),
                AppUtils.formatSize(0L)}));
        lnlClearCache.setEnabled(false);
        lnlClearCache.setAlpha(0.5f);
    }

    /**
     * Gives code outside the class read access to the remaining seconds.
     */
    public static int getCountdown(EmptyDataCacheActivity activity) {
        return activity.countdownSeconds;
    }

    /**
     * Pre-decrements and returns the new value, so 4 becomes 3 and 3 is returned.
     */
    public static int decrementCountdown(EmptyDataCacheActivity activity) {
        return --activity.countdownSeconds;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the toolbar's listener so the toolbar can no longer call back into a destroyed
        // activity.
        toolBar.listener = null;
        // Releases the toolbar callback, detaches from the presenter, stops any pending
        // countdown and closes an open dialog.
        presenter.detachView();
        cancelCountDown();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        deleteDialog = null;
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void showDeleteDataDialog() {
        // Any dialog still showing is closed first, so at most one confirmation is open at a time.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        // The dialog cannot be cancelled, so it closes only through the yes or no listener.
        deleteDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.stronglock_title_delete_app_data))
                .setMessage(getString(R.string.stronglock_msg_delete_app_data))
                .setPositiveButton(R.string.stronglock_yes, new EmptyDataCacheClearListener(this))
                .setNegativeButton(R.string.stronglock_no, new EmptyDataCacheCancelListener(this))
                .setCancelable(false)
                .show();
    }

    public static CacheSizePresenter getPresenter(EmptyDataCacheActivity activity) {
        return activity.presenter;
    }
}
