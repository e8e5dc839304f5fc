/*
 * Reactive callback that receives a Boolean grant result and applies a pending intruder-selfie
 * choice. When the result is true it stores the choice, syncs the checkbox, refreshes the intruder
 * manager and opens the intruder count chooser 250 ms later. When the result is false it only
 * shows a toast and changes nothing.
 */
package unnamed;

import android.os.Handler;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

public final class IntruderSelfieToggleConsumer implements Consumer {
    private final MyNavigationView navView;
    private final boolean enabled;

    public IntruderSelfieToggleConsumer(final MyNavigationView navView, final boolean enabled) {
        super();
        this.navView = navView;
        this.enabled = enabled;
    }

    @Override
    public final void accept(final Object o) {
        final MyNavigationView navView = this.navView;
        final boolean enabled = this.enabled;
        // The unboxing throws if o is null or is not a Boolean.
        if ((Boolean)o) {
            final ThemePrefs instance = ThemePrefs.getInstance(navView.getContext());
            instance.putBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", enabled);
            navView.itemIntruderSelfie.setChecked(enabled);
            navView.refreshIntruderManager();
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new ShowIntruderCountTask(navView), 250L);
        }
        else {
            UtilsLib.showToast(navView.getContext(), R.string.stronglock_msg_alert_not_grant_permissions);
        }
    }
}
