/*
 * RxJava consumer for a Boolean permission result tied to the incoming-call lock switch. On true
 * it saves the negation of the constructor flag in AppLockPrefs and re-syncs the switch. On false
 * it only shows a not-granted toast.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

public final class IncomingCallPermissionConsumer implements Consumer {
    private final ConfigActivity activity;
    /**
     * The saved value is the negation of this flag: passing true stores false.
     */
    private final boolean enabled;

    public IncomingCallPermissionConsumer(ConfigActivity configactivity, boolean flag) {
        activity = configactivity;
        enabled = flag;
    }

    @Override
    public final void accept(Object obj) {
        ConfigActivity configactivity = activity;
        boolean flag = enabled;
        // The value is unboxed, so a null emission throws a NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            AppLockPrefs.getInstance(configactivity.getApplicationContext()).setAppInCommingCall(!flag);
            // The switch is read back from prefs rather than set from !flag, so it shows exactly
            // what was stored.
            configactivity.itemLockIncomingCall.setChecked(AppLockPrefs.getInstance(configactivity.getApplicationContext()).isAppInCommingCall());
            return;
        } else {
            UtilsLib.showToast(configactivity.getContext(), R.string.stronglock_msg_alert_not_grant_permissions);
            return;
        }
    }
}
