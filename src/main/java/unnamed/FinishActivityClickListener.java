/*
 * A dialog button handler that finishes StartActivity, whichever button index is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private StartActivity activity;

    public FinishActivityClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
