/*
 * Dialog button that cancels the dialog and then finishes the photo picker without setting a
 * result.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;

public final class PickPhotoDismissListener implements DialogInterface.OnClickListener {

    private PickPhotoActivity activity;

    public PickPhotoDismissListener(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.finish();
    }
}
