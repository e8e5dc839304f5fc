package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Lazily created singleton. Its first construction runs BaseThemeApi's setup.
 */
public final class ThemeApi extends BaseThemeApi {
    private static ThemeApi instance = null;
    /**
     * Runs the theme API requests off the main thread, one at a time.
     */
    public static final ExecutorHolder executorHolder = new ExecutorHolder();

    public static ThemeApi getInstance() {
        if (instance == null) {
            instance = new ThemeApi();
        }
        return instance;
    }

    public static final class ExecutorHolder {
        // A daemon thread, so a pending request never keeps the process alive.
        private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "theme-api");
            thread.setDaemon(true);
            return thread;
        });

        public Executor getExecutor() {
            return executor;
        }
    }
}
