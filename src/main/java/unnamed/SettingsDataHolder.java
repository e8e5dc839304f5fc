package unnamed;

import android.content.Context;

public final class SettingsDataHolder {

	public AppLockPrefs settings;

	public SettingsDataHolder(Context context) {
		// Preferences come from the AppLockHolder singleton, not from the given context.
		settings = AppLockHolder.getInstance().prefs;
	}

}
