/*
 * A shared stateless dialog listener, reached through NO_OP, that passes the clicked dialog to
 * InfoVideoActivity.cancelMoveOutDialog. The private constructor keeps NO_OP the only instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;

public final class InfoVideoHideClickListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener NO_OP = new InfoVideoHideClickListener();

    private InfoVideoHideClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InfoVideoActivity.cancelMoveOutDialog(dialog);
    }
}
