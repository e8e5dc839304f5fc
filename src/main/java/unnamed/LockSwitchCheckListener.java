/*
 * A switch listener that writes the checked state straight into the app settings as the
 * never-show-rate flag. Checking the switch sets the flag and unchecking it clears it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class LockSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    private StartActivity activity;

    public LockSwitchCheckListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StartActivity.getAppSettings(this.activity).setNeverShowRate(isChecked);
    }
}
