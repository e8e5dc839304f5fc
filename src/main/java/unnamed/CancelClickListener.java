/*
 * A dialog button handler that does nothing but cancel the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(StartActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
