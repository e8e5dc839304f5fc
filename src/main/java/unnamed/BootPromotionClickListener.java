/*
 * Handles the boot screen's background button: requests the background-service permission, hides
 * the button and records in preferences that background auto-start is on.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

public final class BootPromotionClickListener implements View.OnClickListener {
	private BootActivity activity;

	public BootPromotionClickListener(BootActivity bootActivity) {
		activity = bootActivity;
	}

	@Override
	public final void onClick(View view) {
		BackgroundServicePermission.requestPermission(activity);
		activity.enableBackgroundButton.setVisibility(View.GONE);
		// Saved as enabled on click, without waiting for the permission outcome.
		AppLockPrefs.getInstance(activity.getApplicationContext()).setAutoStartBkg(true);
	}
}
