/*
 * Dialog button that only cancels the dialog; the intruder screen given to the constructor is
 * neither stored nor touched.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

public final class IntrudeMgrNoopCancelListener implements DialogInterface.OnClickListener {

    public IntrudeMgrNoopCancelListener(IntrudeMgrActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
