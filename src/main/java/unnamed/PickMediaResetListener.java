/*
 * Dialog button handler that closes the dialog and then clears the activity's current selection
 * through selector.reset.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;

public final class PickMediaResetListener implements DialogInterface.OnClickListener {
    private PickMediaItemActivity activity;

    public PickMediaResetListener(PickMediaItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Cancelling first means the reset happens with the dialog already gone.
        dialog.cancel();
        this.activity.selector.reset();
    }
}
