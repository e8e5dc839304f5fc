/*
 * Starts fingerprint authentication for TypeFingerActivity and, once startAuth returns or throws,
 * finishes the activity on the UI thread.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;

public final class FingerAuthRunnable implements Runnable {
	private final TypeFingerActivity activity;

	public FingerAuthRunnable(TypeFingerActivity typeFingerActivity) {
		activity = typeFingerActivity;
	}

	@Override
	public final void run() {
		TypeFingerActivity activity = this.activity;
		Logger.debug("thread start auth is run", new Object[0]);
		// A failure to start is only logged, so the activity still finishes below.
		try {
			activity.fingerAuthHelper.startAuth();
		} catch (Exception authenticationFailedException) {
			Logger.error("exception when starting authen: " + authenticationFailedException.getMessage(), authenticationFailedException);
		}
		TypeFingerActivity target = this.activity;
		// Activity methods belong on the UI thread, so finish is posted there.
		target.runOnUiThread(() -> {
			activity.finish();
		});
	}
}
