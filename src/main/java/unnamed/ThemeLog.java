/*
 * Joins its arguments into one debug log line under a fixed tag while logging is enabled.
 */
package unnamed;

import android.util.Log;

public final class ThemeLog {
    private static String TAG = "com.qualezo.stronglock.looks";
    private static boolean enabled = true;

    public static void log(Object... input) {
        if (input.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Object object : input) {
                if (object != null) {
                    // Null arguments are skipped and every other one is followed by " | ", so
                    // log("a", null, 3) writes "a | 3 | ".
                    stringBuilder.append(object.toString()).append(" | ");
                }
            }
            String message = stringBuilder.toString();
            if (enabled) {
                Log.d(TAG, message == null ? "" : message);
            }
        }
    }
}
