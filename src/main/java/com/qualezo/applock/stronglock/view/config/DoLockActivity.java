/*
 * Shows the DIY theme screen with a toolbar and a DIY view set to the current theme's background.
 * A tap opens GallPhotoActivity to pick a gallery photo, passing along the theme index and the
 * secondary-password flag. A broadcast receiver is registered in onCreate and unregistered in
 * onDestroy. When handleClearIntent receives the finish extra, the activity finishes with
 * RESULT_OK.
 */
package com.qualezo.applock.stronglock.view.config;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;
import com.qualezo.stronglock.looks.myview.diy.DiyWithIndicView;

import unnamed.Logger;
import unnamed.ThemeManager;

/**
 * Shows the DIY theme screen.
 */
public class DoLockActivity extends MyBasicActivity
        implements ViewToolBar.ItfToolbarClickListener {

    private DiyWithIndicView diyView;
    private ViewToolBar toolBar;
    @BindView(R.id.stronglock_view_root)
    public View viewRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_lock);
        ButterKnife.bind(this);
        // viewRoot is filled by the bind call above, so the toolbar must be built after it.
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setTitle(getResources().getString(R.string.stronglock_diy_theme));
        diyView = (DiyWithIndicView) findViewById(R.id.stronglock_diy_view_with_indicator);
        diyView.applyViews();
        diyView.setBackgroundCurrTheme();
        toolBar.listener = this;
        diyView.applyViews();
        // The registration here must be matched by the unregister call in onDestroy, or the
        // receiver outlives the activity.
        registerReceiver(appReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    public final void onRightClick() {
        // do nothing
    }

    /**
     * Referenced by name, presumably from the layout's onClick attribute.
     */
    public void onClickCustomDiy(View v) {
        Intent i = new Intent(DoLockActivity.this,
                GallPhotoActivity.class);
        // When the intent has no INDEX_THEME, the stored DIY selection is used instead.
        int defaultIndex = ThemeManager.getInstance().getDiySelectedIndex(DoLockActivity.this);
        int indexTheme = getIntent().getIntExtra("INDEX_THEME", defaultIndex);
        i.putExtra("INDEX_THEME", indexTheme);
        i.putExtra("TYPE", "GET_GALLERY_PHOTO");
        // The flag is forwarded only when present, so the gallery screen takes the same primary or
        // secondary path.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            i.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        Logger.debug("INDEX_THEME: " + getIntent().getIntExtra("INDEX_THEME", defaultIndex), new Object[0]);
        // Opened for a result with request code 9999.
        startActivityForResult(i, 9999);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(appReceiver);
        super.onDestroy();
    }

    @Override
    public final void handleClearIntent(Intent intent) {
        // Only intents that carry EXTRA_KEY_FINISH_ACTIVITY close the screen; any other intent is
        // ignored.
        if (intent.getExtras() != null && intent.getExtras()
                .containsKey("EXTRA_KEY_FINISH_ACTIVITY")) {
            Log.i(className, "handleOnReceiver: finish");
            setResult(RESULT_OK);
            finish();
        }
    }
}
