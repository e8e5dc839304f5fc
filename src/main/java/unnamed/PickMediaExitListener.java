/*
 * Dialog button handler that closes the dialog and then finishes the PickMediaItemActivity it was
 * built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;

public final class PickMediaExitListener implements DialogInterface.OnClickListener {
    private PickMediaItemActivity activity;

    public PickMediaExitListener(PickMediaItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The dialog is cancelled before finish so it does not outlive the activity's window.
        dialog.cancel();
        this.activity.finish();
    }
}
