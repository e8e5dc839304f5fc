/*
 * Dialog button on the photo picker that only cancels the dialog and keeps no reference to the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;

public final class PickPhotoCancelListener implements DialogInterface.OnClickListener {

    public PickPhotoCancelListener(PickPhotoActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
