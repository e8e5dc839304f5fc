/*
 * Listens for package broadcasts and keeps the lock list in step with installs and uninstalls. For
 * any broadcast with a non-empty action, unless AppUtils says to ignore events, it first starts
 * DetermineAppServices as a foreground service, then stops unless usage-stats permission is
 * granted. On a fresh install it may ask whether to lock the new app, through
 * EventInstalledAppService or, if starting that throws, through an overlay AlertDialog. On removal
 * it drops the package from AppLockPrefs. onReceive stores its context in appContext before
 * canShowOverlay reads it, and any exception is logged rather than thrown.
 */
package com.qualezo.applock.stronglock.service;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.CheckPermissions;

import unnamed.PackageDialogClickListener;
import unnamed.NoOpClickListener;
import unnamed.ThemeManager;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.StringUtils;
import unnamed.AppSettings;
import unnamed.AppLockPrefs;

public class EventPackageReceiver extends BroadcastReceiver {

    /**
     * Set on each onReceive and read by canShowOverlay; while it is still null, canShowOverlay
     * returns false and no prompt appears.
     */
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                Logger.debug("Action: " + intent.getAction());
                appContext = context;
                // DetermineAppServices is started before the permission and action checks, so it
                // runs even for broadcasts that are dropped below.
                if (!AppUtils.shouldIgnoreEvents()) {
                    Intent intentService = new Intent(context, DetermineAppServices.class);
                    ContextCompat.startForegroundService(context, intentService);

                    // The returned instance is not used here.
                    AppSettings.getInstance();

                    // Without usage-stats permission nothing below runs, neither the lock prompt
                    // nor the removal from the locked list.
                    if (!CheckPermissions.hasUsageStatsPermission(context)) {
                        return;
                    }
                    // Drops every broadcast except PACKAGE_REPLACED when EXTRA_REPLACING is true.
                    // An app update sends REMOVED and ADDED with that extra, then REPLACED, so the
                    // first two stop here. The update neither prompts for a lock nor removes the
                    // app from the locked list.
                    if ((!intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) &&
                            intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                        return;
                    }

                    if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                        // The data string has the form "package:com.example.app", and the last
                        // piece after splitting on ":" is "com.example.app". A null data string
                        // throws here and is caught by the outer handler.
                        String[] strTemps = intent.getDataString().split(":");
                        String packageName = strTemps[strTemps.length - 1];

                        // Asking needs three things: the ask-on-install option is on, locking is
                        // enabled, and an unlock password is set.
                        if (getInstance(context).isAskLockingNewInstalledApp()) {
                            if (getInstance(context).isLockEnabled() &&
                                    !StringUtils.isEmpty(ThemeManager.getInstance().getUnlockPassword(context))) {
                                try {
                                    // Gets an empty string if the package can no longer be found.
                                    String appName = getAppLabel(context, packageName);

                                    Logger.debug("\nappName: " + appName +
                                            "\npackageName: " + packageName);
                                    // Both prompt paths need overlay permission; without it the
                                    // install passes silently.
                                    if (canShowOverlay()) {
                                        try {
                                            Intent intentInstalled = new Intent(context, EventInstalledAppService.class);
                                            intentInstalled.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intentInstalled.putExtra("APP_NAME", appName);
                                            intentInstalled.putExtra("PACKGE_NAME", packageName);
                                            ContextCompat.startForegroundService(context, intentInstalled);
                                        } catch (Exception e) {
                                            // The dialog is the fallback used only when starting
                                            // EventInstalledAppService throws, and it checks
                                            // overlay permission again.
                                            if (canShowOverlay()) {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                                // OK passes this receiver, the context and the
                                                // package name to PackageDialogClickListener, and
                                                // Cancel does nothing.
                                                alertDialogBuilder
                                                        .setTitle(context
                                                                .getString(R.string.stronglock_app_name_title))
                                                        .setIcon(ContextCompat.getDrawable(context,
                                                                R.mipmap.ic_launcher))
                                                        .setMessage(StringUtils.concat(
                                                                context.getString(R.string.stronglock_msg_do_you_wan_to_lock), appName, "?"))
                                                        .setPositiveButton(
                                                                context.getString(R.string.stronglock_action_ok),
                                                                new PackageDialogClickListener(this, context, packageName)

                                                        );
                                                alertDialogBuilder
                                                        .setNegativeButton(context.getString(R.string.stronglock_action_cancel),
                                                                NoOpClickListener.NO_OP);
                                                AlertDialog alertDialog = alertDialogBuilder.create();
                                                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                // The dialog is built from a receiver context rather
                                                // than an activity, so it needs an overlay window
                                                // type. API 26 and later require
                                                // TYPE_APPLICATION_OVERLAY, and earlier levels use
                                                // TYPE_PHONE.
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                                } else {
                                                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
                                                }
                                                alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
                                                    // Back cancels the dialog; every key event is consumed
                                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                                        dialog.cancel();
                                                    }
                                                    return true;
                                                });
                                                alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                                                alertDialog.show();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure while building the prompt is logged, and the
                                    // install is left unlocked.
                                    Logger.log("showDialogToAskForNewAppInstalled: " + e.getMessage(), new Object[0]);
                                }
                            }
                        }
                    }

                    // Removal is not gated by the ask or lock-enabled settings, so an uninstalled
                    // app always leaves the locked list once permission is granted.
                    if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                        String[] strTemps = intent.getDataString().split(":");
                        String packageName = strTemps[strTemps.length - 1];
                        getInstance(context).removeLockedApp(packageName);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Static shortcut to the AppLockPrefs singleton for the given context.
     */
    public static AppLockPrefs getInstance(Context c) {
        return AppLockPrefs.getInstance(c);
    }

    /**
     * Returns the app's display label from PackageManager, or "" when the package is unknown, with
     * the error logged.
     */
    private static String getAppLabel(Context context, String packageName) {
        try {
            ApplicationInfo e = context.getPackageManager().getApplicationInfo(packageName, 0);
            return context.getPackageManager().getApplicationLabel(e).toString();
        } catch (PackageManager.NameNotFoundException e) {
           Logger.logException(e);
            return "";
        }
    }

    /**
     * Before API 23 overlay permission is granted at install time, so the method returns true;
     * from API 23 on it asks Settings.canDrawOverlays.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean canShowOverlay() {
        if (appContext == null) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(appContext);
        } else {
            return true;
        }
    }
}
