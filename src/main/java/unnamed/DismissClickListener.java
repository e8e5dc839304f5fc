package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;

public final class DismissClickListener implements View.OnClickListener {
    private UnlockOnResumeActivity activity;

    public DismissClickListener(UnlockOnResumeActivity unlockonresumeactivity) {
        activity = unlockonresumeactivity;
    }

    /**
     * Opens the auto-start settings, hides the prompt button, then stores auto-start as enabled in
     * AppLockPrefs.
     */
    @Override
    public final void onClick(View view) {
        BackgroundServicePermission.openAutoStartSettings(activity);
        // 8 is View.GONE, so the button also stops taking up layout space.
        activity.enableBackgroundButton.setVisibility(View.GONE);
        AppLockPrefs.getInstance(activity.getApplicationContext()).setAutoStartBkg(true);
    }
}
