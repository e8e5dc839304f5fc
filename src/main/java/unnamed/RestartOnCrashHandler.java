/*
 * Uncaught exception handler that logs the crash and, outside debug builds, sets an alarm to start
 * DetermineAppServices again; it then ends the process.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

public final class RestartOnCrashHandler implements Thread.UncaughtExceptionHandler {
    private MyApplication application;

    public RestartOnCrashHandler(MyApplication application) {
        this.application = application;
    }

    public final void uncaughtException(Thread thread, Throwable error) {
        Logger.logError("Uncaught exception start!", error);
        if (!AppUtils.isDebugBuild()) {
            Context context = this.application.getApplicationContext();
            // The alarm fires 1000 ms after now on the elapsed clock and wakes the device;
            // FLAG_ONE_SHOT lets the pending intent be sent only once.
            PendingIntent intent = PendingIntent.getService(context, 1001, new Intent(context, DetermineAppServices.class), PendingIntent.FLAG_ONE_SHOT);
            ((AlarmManager) this.application.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000L, intent);
        }
        // The process exits with status 2 in every build, right after any alarm is set.
        System.exit(2);
    }
}
