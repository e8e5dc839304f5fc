package unnamed;

import android.content.Context;

/**
 * The lock's settings over the app's PrefsStore: one instance per process, made by MyApplication
 * (or by the first getInstance before it).
 */
public final class AppLockPrefs {
    private static AppLockPrefs instance;

    /** One store under the names its callers use. */
    public final PrefsStore store;
    public final PrefsStore storage;
    public final PrefsStore prefs;
    public final PrefsStore preferences;

    public AppLockPrefs(PrefsStore store) {
        this.store = store;
        this.storage = store;
        this.prefs = store;
        this.preferences = store;
        instance = this;
        AppSettings.getInstance().dataManager.preferences = store;
    }

    public static synchronized AppLockPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppLockPrefs(new PrefsStore(context));
        }
        return instance;
    }

    public boolean isFlagSet(String key) {
        return store.getBoolean(key, false);
    }

    public boolean getFlagWithDefault(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public void setFlag(String key, boolean value) {
        store.putBoolean(key, value);
    }
}
