/*
 * A shared stateless dialog listener, reached through NO_OP, that hands the clicked dialog to
 * GallVideoActivity.cancelDialog. The private constructor keeps NO_OP the only instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity;

public final class GallVideoNoOpClickListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener NO_OP = new GallVideoNoOpClickListener();

    private GallVideoNoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GallVideoActivity.cancelDialog(dialog);
    }
}
