/*
 * Dialog button listener that cancels the dialog and then asks the activity to restart the app;
 * which button was pressed doesn't change this.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    private MyBasicActivity activity;

    public CancelDialogClickListener(MyBasicActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.restartApp();
    }
}
