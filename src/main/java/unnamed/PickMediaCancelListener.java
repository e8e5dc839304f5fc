/*
 * Dialog button handler that cancels the dialog and does nothing else. The activity is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;

public final class PickMediaCancelListener implements DialogInterface.OnClickListener {
    public PickMediaCancelListener(PickMediaItemActivity activity) {}

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
