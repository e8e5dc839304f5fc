/*
 * Dialog button listener that does nothing but cancel its dialog on a click, for any button index,
 * without touching the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public DismissOnlyListener(DetailAlbumAllActivity detailAlbumAllActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
