/*
 * Dialog button that cancels the dialog, then asks the photo picker's presenter to reset.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;

public final class PickPhotoResetListener implements DialogInterface.OnClickListener {

    private PickPhotoActivity activity;

    public PickPhotoResetListener(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.presenter.reset();
    }
}
