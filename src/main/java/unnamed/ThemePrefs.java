/*
 * Singleton access to one SharedPreferences file of theme settings: the current theme type, the
 * default theme index and free-form boolean and int keys. Reads query preferences directly; writes
 * go through the public editor field, which other classes also reassign before writing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ThemePrefs {
    private static ThemePrefs instance = null;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public static ThemePrefs getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an Activity;
            // later calls ignore their context argument.
            instance = new ThemePrefs(context.getApplicationContext());
        }
        return instance;
    }

    private ThemePrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("STRONGLOCK_PREF_THEMESUBJECTS", 0);
    }

    public final int getCurrentTheme() {
        return this.preferences.getInt("stronglock_key_current_theme", 0);
    }

    /**
     * The lock type kept under the same key as getCurrentTheme: 0 pattern, 1 passcode, 2 DIY.
     */
    public final int getCurrentThemeType() {
        return getCurrentTheme();
    }

    public final int getDefaultTheme() {
        return this.preferences.getInt("stronglock_key_index_theme_default", 0);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        this.editor = this.preferences.edit();
        this.editor.putBoolean(key, value);
        this.editor.apply();
    }

    public final int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }
}
