/*
 * A Runnable that opens the look list screen for a result, so the result comes back to
 * StartActivity's onActivityResult under request code 173.
 */
package unnamed;

import android.content.Intent;

import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

public final class OpenLookListRunnable implements Runnable {
    private StartActivity activity;

    public OpenLookListRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, LookListActivity.class);
        this.activity.startActivityForResult(intent, 173);
    }
}
