/*
 * Another photo picker dialog button that only cancels its dialog and ignores the activity it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;

public final class PickPhotoNoopCancelListener implements DialogInterface.OnClickListener {

    public PickPhotoNoopCancelListener(PickPhotoActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
