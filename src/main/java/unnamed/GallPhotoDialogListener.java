/*
 * Dialog button listener that runs the gallery photo screen's static doBack on its activity,
 * whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.config.GallPhotoActivity;

public final class GallPhotoDialogListener implements DialogInterface.OnClickListener {

    private GallPhotoActivity activity;

    public GallPhotoDialogListener(GallPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GallPhotoActivity.doBack(activity);
    }
}
