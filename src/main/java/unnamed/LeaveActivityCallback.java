package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;

public final class LeaveActivityCallback implements MaterialDialog.SingleButtonCallback {
    private final MyBasicActivity activity;

    public LeaveActivityCallback(MyBasicActivity activity) {
        this.activity = activity;
    }

    /**
     * "Go to settings": asks the system for device admin, then marks the activity alive so leaving
     * for the admin screen does not relock it. The dialog and the action are ignored.
     */
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        MyBasicActivity activity = this.activity;
        DeviceAdminManager.getInstance().requestAdmin(activity);
        activity.setAppAlive(true);
    }
}
