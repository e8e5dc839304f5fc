/*
 * RxJava consumer for a Boolean permission result tied to the intruder-selfie switch. On true it
 * saves the constructor flag under the capture-selfie key in ThemePrefs, checks the switch to
 * match, refreshes the intruder manager item, and schedules the intruder count chooser. On false
 * it only shows a not-granted toast.
 */
package unnamed;

import android.os.Handler;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

public final class IntruderSelfiePermissionConsumer implements Consumer {
    private final ConfigActivity activity;
    private final boolean enabled;

    public IntruderSelfiePermissionConsumer(ConfigActivity configactivity, boolean flag) {
        activity = configactivity;
        enabled = flag;
    }

    @Override
    public final void accept(Object obj) {
        ConfigActivity configactivity = activity;
        boolean flag = enabled;
        // The value is unboxed, so a null emission throws a NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            ThemePrefs.getInstance(configactivity.getContext()).putBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", flag);
            configactivity.itemIntruderSelfie.setChecked(flag);
            // The chooser is posted through a Handler on the calling thread's looper and runs 250
            // ms later, whether the flag is true or false.
            configactivity.updateIntruderManagerVisibility();
            (new Handler()).postDelayed(new ShowIntruderCountRunnable(configactivity), 250L);
        } else {
            UtilsLib.showToast(configactivity.getContext(), R.string.stronglock_msg_alert_not_grant_permissions);
        }
    }
}
