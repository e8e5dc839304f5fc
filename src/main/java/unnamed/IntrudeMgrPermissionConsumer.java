/*
 * Reacts to the Boolean result of a storage permission check for the intruder screen.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

public final class IntrudeMgrPermissionConsumer implements Consumer {

    private final IntrudeMgrActivity activity;

    public IntrudeMgrPermissionConsumer(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        boolean granted = (Boolean) obj;
        IntrudeMgrActivity intrudeMgrActivity = activity;
        // A granted permission continues with onCheckPassed. A denied one shows a toast about the
        // missing storage permission and closes the screen, so the screen does not carry on
        // without access.
        if (granted) {
            intrudeMgrActivity.onCheckPassed();
        } else {
            UtilsLib.showToast(intrudeMgrActivity, R.string.stronglock_msg_alert_not_grant_storage_permissions);
            intrudeMgrActivity.finish();
        }
    }
}
