package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file (PrefsStore.NAME) with an editor, for the data layer.
 */
public final class AppPreferences {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PrefsStore.NAME, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
