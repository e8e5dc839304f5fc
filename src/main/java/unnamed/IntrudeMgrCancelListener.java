/*
 * Dialog button that cancels the dialog and then finishes the intruder screen, so the user leaves
 * the screen instead of returning to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

public final class IntrudeMgrCancelListener implements DialogInterface.OnClickListener {

    private IntrudeMgrActivity activity;

    public IntrudeMgrCancelListener(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.finish();
    }
}
