/*
 * Closes the fingerprint screen by finishing TypeFingerActivity, without calling stopAuth itself.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;

public final class FingerCancelClickListener implements View.OnClickListener {
	private TypeFingerActivity activity;

	public FingerCancelClickListener(TypeFingerActivity typeFingerActivity) {
		activity = typeFingerActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
