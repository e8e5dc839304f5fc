package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

/**
 * The drawer twin of IncomingCallPermissionConsumer: receives the phone-state permission result
 * for the lock-incoming-call item of MyNavigationView.
 */
public final class NavIncomingCallPermissionConsumer implements Consumer {
    private final MyNavigationView navView;
    private final boolean enabled;

    public NavIncomingCallPermissionConsumer(MyNavigationView navView, boolean enabled) {
        this.navView = navView;
        this.enabled = enabled;
    }

    /**
     * When granted, stores the opposite of enabled and reads the setting back into the switch;
     * when denied, shows the not-granted message and leaves the setting unchanged.
     */
    @Override
    public final void accept(Object obj) {
        Context context = navView.getContext();
        if (((Boolean) obj).booleanValue()) {
            AppLockPrefs prefs = AppLockPrefs.getInstance(context.getApplicationContext());
            prefs.setAppInCommingCall(!enabled);
            navView.itemLockIncomingCall.setChecked(prefs.isAppInCommingCall());
        } else {
            UtilsLib.showToast(context, R.string.stronglock_msg_alert_not_grant_permissions);
        }
    }
}
