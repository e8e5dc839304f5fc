package unnamed;

import com.qualezo.applock.stronglock.common.CheckPermissions;

/**
 * Process-wide holder of the settings objects that MyApplication sets up in onCreate.
 */
public final class AppSettings {
    private static AppSettings instance;

    public AppLockPrefs prefs;
    /** Raw access to the settings file, as the data layer's preferences helper. */
    public final DataManager dataManager = new DataManager();
    public CheckPermissions permissions;

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public static void init() {
        getInstance();
    }

    public final class DataManager {
        public PrefsStore preferences;

        DataManager() {
        }
    }
}
