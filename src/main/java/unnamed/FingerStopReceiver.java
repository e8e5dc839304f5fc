/*
 * Closes TypeFingerActivity when it receives an intent whose errorMessage extra is finish_now; any
 * other intent is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;

public final class FingerStopReceiver extends BroadcastReceiver {
	private TypeFingerActivity activity;

	public FingerStopReceiver(TypeFingerActivity typeFingerActivity) {
		activity = typeFingerActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The constant-first equals also handles a missing extra.
		if (intent != null && "finish_now".equals(intent.getStringExtra("errorMessage"))) {
			TypeFingerActivity activity = this.activity;
			// Stopping auth, nulling the helper and unregistering the auth receiver happen once; a
			// second finish_now finds the helper null and only finishes again.
			if (activity.fingerAuthHelper != null) {
				Logger.debug(activity.TAG + " stopAuth", new Object[0]);
				activity.fingerAuthHelper.stopAuth();
				activity.fingerAuthHelper = null;
				LocalBroadcastManager.getInstance(activity).unregisterReceiver(activity.authReceiver);
			}
			this.activity.finish();
		}
	}
}
