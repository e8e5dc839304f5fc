/*
 * Polls which app is in the foreground and decides whether it must be locked, running as a sticky
 * and usually foreground service. onCreate starts the CheckAppTop handler thread, posts a
 * LockStatePollTask 500 ms later and registers receivers for app commands, screen state and clock
 * changes, and onDestroy undoes each step. Static methods that take the service as an argument
 * expose its private state to other classes. For example, getForegroundState runs
 * checkForegroundApp, and startShowLockingService passes pendingLockPackage on to
 * ShowLockingService. Portrait and landscape lock popups are inflated once into static fields and
 * reused until onDestroy or resetPopupViews clears them.
 */
package com.qualezo.applock.stronglock.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimerTask;

import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.LockStatePollTask;
import unnamed.ResetPassReceiver;
import unnamed.TimeChangeReceiver;

import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import io.paperdb.PaperDbException;
import unnamed.ThemePrefs;
/**
 * Background service that handle detection app starting
 * <p>
 */

public class DetermineAppServices extends Service {
    /**
     * Set in onCreate. stopShowLockingService and startShowLockingService build intents from it,
     * so both need onCreate to have run.
     */
    private Context appContext = null;
    /**
     * Written just before checkForegroundApp returns 91 and passed on by startShowLockingService;
     * it stays empty until the first lock.
     */
    private String pendingLockPackage = "";
    /**
     * Foreground package of the previous check, null at first; an empty result or this app's own
     * package leaves it unchanged.
     */
    private String currentPackage;
    /**
     * Set only through setLockedPackages; while it is null, checkForegroundApp throws on contains
     * and returns 90.
     */
    private HashSet<String> lockedPackages;
    private DetermineAppServices.ScreenStateReceiver screenStateReceiver;
    /**
     * Inflated popup views are kept in memory and reused
     */
    @SuppressLint("StaticFieldLeak")
    private static View lockPopupView;

    /**
     * Landscape counterpart of lockPopupView. Both are inflated with the application context, so
     * the static fields keep no activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static View lockPopupViewLand;

    /**
     * Runs checkTask off the main thread; it is quit in onDestroy, which discards anything still
     * queued.
     */
    private HandlerThread checkThread;
    private Handler checkHandler;
    /**
     * A TimerTask used only as a Runnable: it is posted once to checkHandler, 500 ms after
     * onCreate.
     */
    private TimerTask checkTask = new LockStatePollTask(this);

    private ActivityManager activityManager;

    private UsageStatsManager usageStatsManager;
    /**
     * Both receive this service; they are registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver commandReceiver = new ResetPassReceiver(this);
    private BroadcastReceiver timeChangeReceiver = new TimeChangeReceiver(this);

    /**
     * These static accessors take the service as an argument to expose private members to other
     * classes. This one replaces the set checked by checkForegroundApp and returns it.
     */
    public static HashSet setLockedPackages(DetermineAppServices service, HashSet lockedPackages) {
        service.lockedPackages = lockedPackages;
        return lockedPackages;
    }

    public static int getForegroundState(DetermineAppServices service) {
        return service.checkForegroundApp();
    }

    public static String getPendingLockPackage(DetermineAppServices service) {
        return service.pendingLockPackage;
    }

    public static void stopLockingServiceNow(DetermineAppServices service) {
        service.stopShowLockingService();
    }

    public static Handler getCheckHandler(DetermineAppServices service) {
        return service.checkHandler;
    }

    public static void scheduleRestartNow(DetermineAppServices service) {
        service.scheduleRestartAlarm();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logMessage("DetermineAppServices - onCreate");
        appContext = getApplicationContext();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Clears the previous locked package on every creation, as ScreenStateReceiver does on
        // screen on.
        AppLockPrefs.getInstance(getApplicationContext()).setPreviousAppLocked("");

        usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);

        // The thread must be started before getLooper, which returns null for an unstarted thread.
        checkThread = new HandlerThread("CheckAppTop");
        checkThread.start();
        checkHandler = new Handler(checkThread.getLooper());
        checkHandler.postDelayed(checkTask, 500);

        // No scheduler Handler is passed, so commandReceiver runs on the main thread.
        IntentFilter actionComptonFilter = new IntentFilter();
        actionComptonFilter.addAction("INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS");
        actionComptonFilter.addAction("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP");
        // Only senders holding the app's signature permission (this app) reach these commands.
        registerReceiver(commandReceiver, actionComptonFilter, "com.qualezo.applock.stronglock.permission.APP_COMMAND", null);

        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_USER_PRESENT);

        screenStateReceiver = new DetermineAppServices.ScreenStateReceiver(this);
        registerReceiver(screenStateReceiver, screenStateFilter);

        IntentFilter timeChangeFilter = new IntentFilter();
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        registerReceiver(timeChangeReceiver, timeChangeFilter);
    }


    /**
     * Returns early when AppUtils.isServiceDisabled() is true. From Android O, or when
     * AppUtils.isForegroundServiceRequired() is true, the action tells onStartCommand to stay in
     * the foreground only while locking is enabled. ContextCompat picks startForegroundService on
     * O and later and startService below.
     */
    public static void startLockService(Context context) {
        if (AppUtils.isServiceDisabled())
            return;
        Intent startIntent = new Intent(context, DetermineAppServices.class);
        if (AppUtils.isForegroundServiceRequired() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startIntent.setAction("ACTION_START_FOREGROUND_SERVICE");
        ContextCompat.startForegroundService(context, startIntent);
    }

    /**
     * Wrapping happens before super, so every resource lookup in this service goes through the
     * context that AppUtils.wrapContext returns.
     */
    @Override
    protected void attachBaseContext(Context base) {
        base = AppUtils.wrapContext(base);
        super.attachBaseContext(base);
    }

    /**
     * Matches running services by class name. From Android O the list only holds the caller's own
     * services, which still covers this one.
     */
    public static boolean isServiceRunning(Context context) {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {

            if (DetermineAppServices.class.getName().equals(service.service.getClassName())) {
                isRunning = true;
                break;
            }

        }
        return isRunning;
    }

    /**
     * Inflates the requested orientation on first use with no parent and returns the cached view
     * afterwards; onStartCommand pre-inflates both.
     */
    public static View getPopupView(Context context, boolean isPortrait) {
        if (isPortrait) {
            if (lockPopupView == null) {


                lockPopupView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.stronglock_popup_unlock, null);

            }
            return lockPopupView;
        } else {
            if (lockPopupViewLand == null) {

                lockPopupViewLand = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.stronglock_popup_unlock_lans, null);

            }
            return lockPopupViewLand;
        }

    }


    private void stopShowLockingService() {
        Intent intent = new Intent(appContext, ShowLockingService.class);
        stopService(intent);
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.info("onTaskRemoved");
        scheduleRestartAlarm();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * One-shot alarm on the elapsed-realtime clock that wakes the device and starts this service
     * 2000 ms later, whatever the wall clock does; for example, at 50,000 it fires at 52,000. The
     * intent has no action, so onStartCommand takes its null-action branch.
     */
    private void scheduleRestartAlarm() {
        Intent intent = new Intent(getApplicationContext(), DetermineAppServices.class);
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1001, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 2000,
                restartServicePendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // From Android O the notification is posted first on every start, because a service
        // started through startForegroundService must call startForeground promptly.
        boolean isForegroundStarted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
            isForegroundStarted = true;
        }

        // A null intent comes from a START_STICKY restart. Below O the notification appears only
        // when locking is enabled and either isForegroundServiceRequired() is true here or the
        // action is ACTION_START_FOREGROUND_SERVICE. For example, on API 24 with a null action and
        // that call returning false, no notification is shown.
        if (intent == null || intent.getAction() == null) {
            if (AppLockPrefs.getInstance(getApplicationContext()).isLockEnabled()) {

                if (AppUtils.isForegroundServiceRequired() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!isForegroundStarted) {
                        startForegroundNotification();
                    }
                }
            } else {
                stopForegroundSelf();
            }
        } else {
            switch (intent.getAction()) {
                case "ACTION_START_FOREGROUND_SERVICE":
                    if (AppLockPrefs.getInstance(getApplicationContext()).isLockEnabled()) {
                        if (!isForegroundStarted) {
                            startForegroundNotification();
                        }

                    } else {
                        stopForegroundSelf();
                    }
                    break;
                case "ACTION_STOP_FOREGROUND_SERVICE":
                    stopForegroundSelf();
                    break;
            }

        }

        // Both popups are inflated ahead of time, so getPopupView normally only returns them.
        if (lockPopupView == null) {

            lockPopupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.stronglock_popup_unlock, null);
        }
        if (lockPopupViewLand == null) {


            lockPopupViewLand = LayoutInflater.from(getApplicationContext()).inflate(R.layout.stronglock_popup_unlock_lans, null);
        }

        return Service.START_STICKY;
    }

    private void stopForegroundSelf() {

        stopForeground(true);
        stopSelf();
    }

    /**
     * Both PendingIntents use request code 0 but hold different intents, so they stay distinct;
     * the stronglock_open_app view opens BootActivity.
     */
    private void startForegroundNotification() {
        Intent notificationIntent = new Intent();
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Intent unlockIntent = new Intent(this, BootActivity.class);
        PendingIntent unlockPendingIntent = PendingIntent.getActivity(this, 0, unlockIntent, 0);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.view_notify_fground);
        remoteViews.setOnClickPendingIntent(R.id.stronglock_open_app, unlockPendingIntent);

        Notification.Builder builder = new Notification.Builder(this)
                .setSound(null)
                .setSmallIcon(R.drawable.ic_notification)

                .setContentIntent(pendingIntent)
                .setContent(remoteViews);

        // On O and later the channel must exist before the notification is posted, so it is
        // created before its id is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyApplication.createForegroundChannel(this);
            builder.setChannelId("ForegroundService");
        }

        Notification notification = builder.build();
        startForeground(142, notification);
    }

    /**
     * Returns null, so the service cannot be bound and is driven only by start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Returns 91 when the foreground app must be locked, 90 or 92 otherwise.
     */
    private int checkForegroundApp() {

        try {
            String currentApp;
            // Below Lollipop the top activity of the first running task names the app; a null or
            // empty list leaves currentApp empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                ActivityManager.RunningTaskInfo foregroundTaskInfo = runningTasks != null && !runningTasks.isEmpty() ? runningTasks.get(0) : null;
                currentApp = "";
                if (foregroundTaskInfo != null) {
                    currentApp = foregroundTaskInfo.topActivity.getPackageName();

                }
            } else {

                // From Lollipop, usage events of the last 10,000 ms are walked in the order
                // returned, reusing one Event, and the package of the last MOVE_TO_FOREGROUND
                // event wins. Events A then B give B; no such event gives an empty name.
                long end = System.currentTimeMillis();
                long begin = end - 10000;
                UsageEvents.Event event = new UsageEvents.Event();
                UsageEvents usageEvents = usageStatsManager.queryEvents(begin, end);

                currentApp = "";
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        // Foreground events from an activity whose class name ends with
                        // TypeFingerActivity's simple name are ignored.
                        if (!event.getClassName().endsWith(TypeFingerActivity.class.getSimpleName())) {
                            currentApp = event.getPackageName();
                        }


                    }
                }
            }
            // Nothing found gives 90 and leaves currentPackage and the unlocked flag untouched.
            if (currentApp.isEmpty()) {
                return 90;
            }

            // Because currentPackage is not updated for this app, a return from it to the same
            // locked app is not treated as a switch.
            if ("com.qualezo.applock.stronglock".equals(currentApp)) {
                return 92;
            }

            // Settings counts as the admin screen only while that flag is set. With the flag set,
            // Settings in front returns 90 and keeps the flag, while any other app clears it and
            // the check continues.
            boolean isInDeviceAdmin = "com.android.settings"
                    .equals(currentApp)
                    && AppLockPrefs.getInstance(getApplicationContext()).isDeviceAdminScreenShowing();


            if (!isInDeviceAdmin) {
                if (AppLockPrefs.getInstance(getApplicationContext())
                        .isDeviceAdminScreenShowing()) {
                    setDeviceAdminShowing(appContext, false);
                }
            }
            if (isInDeviceAdmin) {
                return 90;
            }

            // Stores the current time under the installer's package name only on switching to it,
            // not while it stays in front.
            if ("com.google.android.packageinstaller".equals(currentApp)) {
                if (!currentApp.equals(currentPackage))
                    AppLockPrefs.getInstance(getApplicationContext()).prefs.putLong("com.google.android.packageinstaller", System.currentTimeMillis());
            }
            // Leaving a locked package while the current-app-unlocked flag is set calls
            // onLockedAppLeft with that package. This must come before currentPackage is
            // overwritten below.
            if (!currentApp.equals(currentPackage)
                    && AppLockPrefs.getInstance(getApplicationContext()).isCurrentAppUnlocked()
                    && lockedPackages.contains(currentPackage)) {
                AppUtils.onLockedAppLeft(currentPackage);
            }



            currentPackage = currentApp;

            if (lockedPackages.contains(currentPackage)) {
                HashMap<String, Long> tempList = AppUtils.getUnlockedApps();
                // The timeout is read from Paper and defaults to 0.
                int time = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);

                boolean isAppUnlocked = false;


                //Nếu là require all and after event
                if (time == -1) {
                    boolean isAllAppUnlocked = Paper.book().read("KEY_IS_ALL_APP_UNLOCKED", false);

                    Log.i("TimeOutUtils", "isAllAppUnlocked: " + isAllAppUnlocked);
                    isAppUnlocked = isAllAppUnlocked;
                }
                // Nếu có count down và app đã unlock
                if (!isAppUnlocked && tempList.containsKey(currentPackage)) {
                    // With -1, any unlocked-map entry keeps the app open. Otherwise an entry lasts
                    // until its stored time plus the timeout, with the int widened to long. For
                    // example, stored 1,000,000 with a timeout of 30,000 gives 92 at 1,020,000 and
                    // 91 at 1,040,000; a timeout of 0 locks once the clock reaches the stored
                    // time.
                    if (time == -1) {
                        isAppUnlocked = true;
                    } else {
                        long unlockTime = tempList.get(currentPackage);
                        isAppUnlocked = System.currentTimeMillis() < unlockTime + time;
                    }
                }
                if (!isAppUnlocked) {
                    // Recorded for startShowLockingService before returning 91.
                    pendingLockPackage = currentPackage;
                    return 91;
                }

            }

            // Set current app is unlocked
            if (!AppLockPrefs.getInstance(getApplicationContext())
                    .isCurrentAppUnlocked()) {
                AppLockPrefs.getInstance(getApplicationContext())
                        .setCurrentAppUnlocked(true);
            }

            return 92;

        } catch (Exception e) {
            Logger.debug("checkAppIsInForeground: " + e.getMessage());
            return 90;
        }

    }


    /**
     * Undoes onCreate and clears the cached popups, so the next instance inflates fresh ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logMessage("DetermineAppServices - onDestroy");
        checkThread.quit();
        unregisterReceiver(commandReceiver);
        if (screenStateReceiver != null)
            unregisterReceiver(screenStateReceiver);
        unregisterReceiver(timeChangeReceiver);
        stopShowLockingService();
        lockPopupView = null;
        lockPopupViewLand = null;
    }

    public static void resetPopupViews() {
        lockPopupView = null;
        lockPopupViewLand = null;
    }

    /**
     * checkForegroundApp calls this with false once Settings is no longer in front.
     */
    public static void setDeviceAdminShowing(Context context, boolean b) {
        AppLockPrefs.getInstance(context).prefs.putBoolean("isDeviceAdminScreenShowing", b);

    }

    public static AppLockPrefs getAppPreferences(DetermineAppServices service) {
        return AppLockPrefs.getInstance(service.getApplicationContext());
    }


    /**
     * Clears the current-app-unlocked preference, copies pendingLockPackage into
     * AppLockPrefs.lockPackageName, and stops any running ShowLockingService before starting a new
     * one. From Android M the new one starts only with overlay permission, though both preference
     * writes happen anyway; below M it always starts.
     */
    public static void startShowLockingService(DetermineAppServices service) {
        AppLockPrefs.getInstance(service.getApplicationContext()).setCurrentAppUnlocked(false);
        AppLockPrefs.getInstance(service.appContext).lockPackageName = service.pendingLockPackage;
        service.stopShowLockingService();
        // Check if have device Overlay permission in Marshmallow Android 6+
        boolean securityCheck = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(Settings.canDrawOverlays(service.appContext))) {
            securityCheck = false;
        }
        if (securityCheck) {
            Intent showLockIntent = new Intent(service.appContext,
                    ShowLockingService.class);
            showLockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextCompat.startForegroundService(service.appContext, showLockIntent);
        }
    }

    /**
     * Holds the service only for its application context. ringing and inCall keep the last call
     * state this instance read; they are false at first and change only while READ_PHONE_STATE is
     * granted.
     */
    public static class ScreenStateReceiver extends BroadcastReceiver {
        private DetermineAppServices service;
        private volatile boolean ringing = false;
        private volatile boolean inCall = false;

        public ScreenStateReceiver(DetermineAppServices service) {
            this.service = service;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;

            String action = intent.getAction();
            Logger.logAction(action);
            if (TextUtils.isEmpty(action)) {
                return;
            }

            boolean permisstionGrant = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (permisstionGrant) {

                final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


                if (telephony != null) {
                    // Ringing sets ringing, off-hook sets inCall and clears ringing, and idle
                    // clears both.
                    switch (telephony.getCallState()) {
                        case TelephonyManager.CALL_STATE_RINGING:
                            ringing = true;
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            inCall = true;
                            ringing = false;
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:
                            ringing = false;
                            inCall = false;
                            break;
                    }
                }
            }

            // Runs only when no call is ringing or active. A timeout of -1 sets
            // KEY_APP_IS_UNLOCKED in ThemePrefs to false, clears the unlocked-app map and calls
            // setAllAppsUnlocked(false); the previous locked app is cleared for any timeout.
            if ((action.equals(Intent.ACTION_SCREEN_ON) || action.equals(Intent.ACTION_BOOT_COMPLETED)) && (!inCall && !ringing)) {

                //Nếu yêu cầu khóa tất cả sau khi tắt màn hình thì reset dữ liệu
                int time;
                // On PaperDbException, Paper is initialised with the receiving context and read
                // once more; a second failure leaves onReceive.
                try {
                    time = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
                } catch (PaperDbException e) {
                    Paper.init(context);
                    time = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
                }
                if (time == -1) {
                    ThemePrefs.getInstance(service.getApplicationContext()).putBoolean("KEY_APP_IS_UNLOCKED", false);
                    AppUtils.clearUnlockedApps();
                    AppUtils.setAllAppsUnlocked(false);
                }

                AppLockPrefs.getInstance(service.getApplicationContext()).setPreviousAppLocked("");
            }

            // Unlike the reset above, this also runs during calls: a screen-on while ringing skips
            // the reset but still calls showCallLock.
            if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                EventPhoneCallReceiver.screenOff = false;
                EventPhoneCallReceiver.showCallLock(context);

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                EventPhoneCallReceiver.screenOff = true;
            }
        }
    }
}
