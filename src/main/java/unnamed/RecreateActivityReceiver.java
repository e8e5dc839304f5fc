/*
 * Receiver that recreates the activity when the intent carries the RE_CREATE_ACTIVITY extra set to
 * true, and otherwise exits the app.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;

public final class RecreateActivityReceiver extends BroadcastReceiver {
    private MyBasicActivity activity;

    public RecreateActivityReceiver(MyBasicActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("com.privatelock.app.locker.RE_CREATE_ACTIVITY", false)) {
            activity.recreate();
        } else {
            activity.exitApp();
        }
    }
}
