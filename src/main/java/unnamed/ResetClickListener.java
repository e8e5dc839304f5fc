/*
 * A dialog button handler that reloads the installed apps list through StartActivity's presenter.
 * Unlike ClearPendingClickListener, it leaves queued lock requests in place.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    private StartActivity activity;

    public ResetClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StartActivity.getHomeHelper(this.activity).refreshLock();
    }
}
