package unnamed;

import android.content.Context;

/**
 * The build mode, set once by MyApplication and read by the features that depend on it.
 */
public final class AppModeConfig {
    private static AppMode mode = AppMode.MODE_DEFAULT;

    private AppModeConfig() {
    }

    public static void init(Context context, AppMode appMode) {
        mode = appMode;
    }

    public static AppMode getMode() {
        return mode;
    }
}
