/*
 * Shows the splash layout for one second, then hands off to SplashPresenter through
 * SplashStartRunnable, and records that the splash was shown. onCheckPassed opens
 * InjectLockActivity with no transition animation and closes the splash.
 */
package com.qualezo.applock.stronglock.view.locking;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.locking.fragment.SplashMvpView;

import java.util.concurrent.TimeUnit;

import unnamed.AppSettings;
import unnamed.SplashPresenter;
import unnamed.SplashStartRunnable;

public class SplashActivity extends MyBasicActivity implements View.OnClickListener, SplashMvpView {

    private SplashPresenter presenter;

    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter();
        presenter.view = this;
        // One second, converted to 1000 milliseconds.
        handler.postDelayed(new SplashStartRunnable(presenter),
                TimeUnit.SECONDS.toMillis(1));

        AppSettings.getInstance().prefs.storage.putBoolean("stronglock_key_splash_screen_shown", true);
    }

    @Override
    public final void onCheckPassed() {
        overridePendingTransition(0, 0);
        launchActivity(InjectLockActivity.class);
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed start so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
