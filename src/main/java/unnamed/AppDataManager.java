package unnamed;

import com.qualezo.applock.stronglock.view.baseview.MyApplication;

/**
 * Data layer entry: getInstance().preferencesHelper.appPreferences is the app's settings file.
 */
public final class AppDataManager {
    private static AppDataManager instance;

    public final PreferencesHelper preferencesHelper;

    private AppDataManager() {
        this.preferencesHelper = new PreferencesHelper(new AppPreferences(MyApplication.getInstance()));
    }

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    public static final class PreferencesHelper {
        public final AppPreferences appPreferences;

        PreferencesHelper(AppPreferences appPreferences) {
            this.appPreferences = appPreferences;
        }
    }
}
