/*
 * Reuses the lock screen from InjectLockActivity to set a new password, hiding its language button
 * and saving the current theme's index and id again as it sets up. When the check passes, a run
 * flagged EXTRA_OPEN_RESET_PASS_FROM_SERVICE broadcasts success and finishes this activity and
 * those below it in the task with the same affinity. Otherwise it starts the home activity in a
 * new task.
 */
package com.qualezo.applock.stronglock.view.losspass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;

import unnamed.ThemeBase;
import unnamed.ThemeRepository;

public class ResetNewPasswdActivity extends InjectLockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageButton.setVisibility(View.GONE);
    }

    @Override
    public final void setupViews(){
        // The current theme is read once and its index and id are written back, so the stored
        // theme settings match the theme that is showing.
        ThemeBase theme = ThemeRepository.getInstance(this).getTheme(this);
        ThemeRepository.getInstance(this).setThemeIndex(this, theme.index);
        ThemeRepository.getInstance(this).setThemeType(this, theme.id);
    }

    @Override
    public final void onCheckPassed() {
        if (getIntent().getExtras() != null) {
            if(getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false))
            {
                sendBroadcast(new Intent("INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS"));
                // The return skips the home launch once the affinity's activities are finishing.
                ActivityCompat.finishAffinity(this);
                return;
            }
        }
        launchActivityNewTask(getHomeActivityClass());
    }
}
