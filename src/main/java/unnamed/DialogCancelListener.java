package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;

/**
 * Stateless shared button listener. The constructor is private, so use INSTANCE. It closes the
 * dialog through InfoPhotoActivity.onDialogCancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new DialogCancelListener();

    private DialogCancelListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InfoPhotoActivity.onDialogCancelled(dialogInterface);
    }
}
