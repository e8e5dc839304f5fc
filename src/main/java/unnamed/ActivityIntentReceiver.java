/*
 * Forwards each broadcast intent it receives to the activity given at construction, whose
 * handleClearIntent decides what to do with it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;

public final class ActivityIntentReceiver extends BroadcastReceiver {
    private MyBasicActivity activity;

    public ActivityIntentReceiver(MyBasicActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        this.activity.handleClearIntent(intent);
    }
}
