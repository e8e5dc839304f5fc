package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;

/**
 * OK button of the photo info dialog; it only closes the dialog.
 */
public final class DetailDialogOkListener implements DialogInterface.OnClickListener {
    private final InfoPhotoActivity activity;

    public DetailDialogOkListener(InfoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InfoPhotoActivity.onDialogCancelled(dialogInterface);
    }
}
