/*
 * Decides what the boot screen does after launch: if the app was just unlocked it opens the home
 * activity and closes the boot screen, otherwise it hides the loading view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

public final class BootLaunchRunnable implements Runnable {
	private BootActivity activity;

	public BootLaunchRunnable(BootActivity bootActivity) {
		activity = bootActivity;
	}

	@Override
	public final void run() {
		if (AppUtils.isAppHasJustBeenUnlocked()) {
			Logger.debug("isAppHasJustBeenUnlocked", new Object[0]);
			activity.startActivity(new Intent(activity, BootActivity.getHomeActivityClass()));
			// The return skips hiding the loading view on an activity that is already finishing.
			activity.finish();
			return;
		}
		BootActivity.getLoadingView(activity).setVisibility(View.GONE);
	}
}
