/*
 * Dialog button listener that starts deleting through the intruder screen's static
 * deleteSelectedIntruders, ignoring which button index arrived.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

public final class IntrudeMgrDialogListener implements DialogInterface.OnClickListener {

    private IntrudeMgrActivity activity;

    public IntrudeMgrDialogListener(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IntrudeMgrActivity.deleteSelectedIntruders(activity);
    }
}
