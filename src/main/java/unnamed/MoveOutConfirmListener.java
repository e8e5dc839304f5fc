package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;

/**
 * Yes button of the photo viewer's move-out dialog: moves the photo on screen out of the vault.
 */
public final class MoveOutConfirmListener implements DialogInterface.OnClickListener {
    private final InfoPhotoActivity activity;

    public MoveOutConfirmListener(InfoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onUnlockConfirmed(dialogInterface);
    }
}
