package unnamed;

import android.content.Context;

public final class SettingsDataHolder {

	public AppLockPrefs settings;

	public SettingsDataHolder(Context context) {
		// Preferences come from the AppSettings singleton, not from the given context.
		settings = AppSettings.getInstance().prefs;
	}

}
