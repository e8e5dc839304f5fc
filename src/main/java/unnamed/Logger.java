package unnamed;

import android.util.Log;

/**
 * The app's one logging facade over android.util.Log. Handled exceptions are reported here too;
 * nothing leaves the device.
 */
public final class Logger {
    private static final String TAG = "StrongLock";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void trace(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message, Throwable throwable) {
        Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logAction(String message) {
        info(message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void logMessage(String message) {
        debug(message);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder(String.valueOf(format));
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }
}
