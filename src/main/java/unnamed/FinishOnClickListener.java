/*
 * A dialog button listener that finishes the HomeActivity it holds, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private HomeActivity activity;
    public FinishOnClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
