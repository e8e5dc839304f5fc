/*
 * Saves the chosen timeout under the auto-lock key, notifies AppUtils, marks the app as unlocked,
 * and closes the dialog.
 */
package unnamed;

import android.view.View;

import io.paperdb.Paper;

final class TimeoutClickListener implements View.OnClickListener {

	private final int index;
	private final TimeoutDialogFragment fragment;

	TimeoutClickListener(TimeoutDialogFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		// The index picks from timeoutValues, so index 2 stores 30000.
		int _timeoutValue = fragment.timeoutValues[this.index];
		int timeout = _timeoutValue;
		// The key's trailing space must match the key TimeoutDialogFragment reads.
		Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", timeout);
		AppUtils.onAutoLockTimeoutChanged();
		ThemePrefs.getInstance(fragment.getContext()).putBoolean("KEY_APP_IS_UNLOCKED", true);
		// -1 means lock when the screen turns off
		if (_timeoutValue == -1) {
			// The screen-off lock is switched on only here; picking another value does not switch
			// it off.
			AppUtils.setLockOnScreenOff(true);
		}
		fragment.dismiss();
	}

}
