package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;

/**
 * Cancel button of the photo viewer's delete dialog: closes the dialog and keeps the photo.
 */
public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    private final InfoPhotoActivity activity;

    public DeleteCancelListener(InfoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InfoPhotoActivity.onDialogCancelled(dialogInterface);
    }
}
