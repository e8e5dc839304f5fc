/*
 * Writes the lock's theme choice and secrets through ThemeManager and ThemePrefs, using the
 * context given at construction.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class ThemePreferencesHelper
{
	public Context context;
	
	public ThemePreferencesHelper(final Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Applies the theme index n first, then records n2 as the current theme.
	 */
	public final void saveThemeColors(final int n, final int n2) {
		ThemeManager.getInstance().applyThemeIndex(this.context, n);
		ThemeManager.getInstance().setCurrentTheme(this.context, n2);
	}
	
	public final void saveLockedPassword(final String s) {
		ThemeManager.getInstance();
		final ThemePrefs instance = ThemePrefs.getInstance(this.context);
		Log.w("PreferencesThemeHelper", "saveLockedPassword");
		instance.editor = instance.preferences.edit();
		instance.editor.putString("stronglock_key_unlock_password", s);
		// apply() writes in the background, so the value is readable at once but may not yet be on
		// disk.
		instance.editor.apply();
	}
	
	public final void saveSecondPassword(final String s) {
		ThemeManager.getInstance();
		final ThemePrefs instance = ThemePrefs.getInstance(this.context);
		Log.w("PreferencesThemeHelper", "save2ndPassword");
		instance.editor = instance.preferences.edit();
		// Stored under its own key, so it leaves the main unlock password untouched.
		instance.editor.putString("stronglock_key_password_2nd", s);
		instance.editor.apply();
	}
}
