package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The last loaded app list, kept in memory and in Paper (key {@link #KEY_APP_LIST}) so that the
 * next start can show it before the launcher query finishes. appInfoList stays null until
 * LoadAppsTask reads the stored list or a fresh load sets it.
 */
public final class AppCache {
    static final String KEY_APP_LIST = "KEY_CACHED_APP_LIST";

    private static AppCache instance;

    public final Context context;
    public List<AppInfo> appInfoList;
    public LoadTimeoutTimer timeoutTimer;

    private AppCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppCache getInstance(Context context) {
        if (instance == null) {
            instance = new AppCache(context);
        }
        return instance;
    }
}
