/*
 * Saves the switch state as AppLockPrefs' never-show-rate setting, using the application context
 * rather than the activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    private HomeActivity activity;

    public ThemeSwitchListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        AppLockPrefs.getInstance(activity.getApplicationContext()).setNeverShowRate(isChecked);
    }
}
