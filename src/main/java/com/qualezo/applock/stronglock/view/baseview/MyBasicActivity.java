/*
 * Base activity for the app's screens. It adds the relock cycle: onStop sets needsUnlock when the
 * user leaves the app, and onResume then opens UnlockOnResumeActivity. startActivity,
 * startActivityForResult and finish mark moves within the app through setAppAlive(true), so those
 * moves do not trigger a lock. The boot and password-recovery screens are exempt. onCreate
 * registers a global receiver and a local receiver, and onDestroy unregisters both. It also
 * provides helpers for launching screens, toasts, dialogs and restarting the app through an alarm.
 */
package com.qualezo.applock.stronglock.view.baseview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassActivity;
import com.qualezo.applock.stronglock.view.losspass.LossPassByQuestionActivity;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.unlock.UnlockOnResumeActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

import io.paperdb.Paper;

import unnamed.ActivityIntentReceiver;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.CancelDialogClickListener;
import unnamed.Logger;
import unnamed.FingerprintChecker;
import unnamed.LeaveActivityCallback;
import unnamed.RecreateActivityReceiver;
import unnamed.ThemeManager;
import unnamed.VisibilityCode;

public abstract class MyBasicActivity extends AppCompatActivity implements BaseMvpView {
    /**
     * Set by onStop when the user has left the app, and cleared in onResume once the lock check
     * has run.
     */
    public boolean needsUnlock = false;


    protected final String className = getClass().getSimpleName();
    protected CountDownTimer countDownTimer;
    private boolean hideKeyboardOnTouch;
    /**
     * True while this activity is being left for another screen of this app or is finishing.
     * onResume resets it to false when no lock is needed.
     */
    private boolean isAppAlive;
    protected boolean isInForeground;


    /**
     * Registered in onCreate for the two actions added there, and unregistered in onDestroy.
     */
    public BroadcastReceiver appReceiver = new ActivityIntentReceiver(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops screenshots and screen recording of this window when either secure
        // option is on.
        if (AppUtils.isSecureScreenEnabled() || AppUtils.isSecureWindowEnabled()) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Logger.debug(className);
        hideKeyboardOnTouch = true;
        final IntentFilter appFilter = new IntentFilter();
        appFilter.addAction("INTENT_ACTION_CLEAR_APPLOCK_DATA");
        appFilter.addAction("INTENT_ACTION_REQUEST_FINISH_APP");
        this.registerReceiver(this.appReceiver, appFilter);
        // A local broadcast only reaches receivers in this process, so this action can only come
        // from within the app.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter("com.privatelock.app.locker.KILL_ALL_ACTIVITY"));

    }

    @SuppressLint("ObsoleteSdkInt")
    public final void exitApp() {
        try {
            // finishAffinity needs API 16. Older versions kill the whole process instead. Any
            // exception is dropped.
            if (Build.VERSION.SDK_INT < 16) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                finishAffinity();
            }
        }
        catch (Exception ignored) { }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before teardown so its window does not outlive the activity.
        if (permissionDialog != null && permissionDialog.isShowing())
        {
            permissionDialog.dismiss();
        }
        // Goes through the override below, so a receiver that was never registered is reported to
        // Logger instead of crashing onDestroy.
        this.unregisterReceiver(appReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        try
        {
            super.unregisterReceiver(receiver);
        }
        catch (Exception e)
        {
            Logger.report(e);
        }
    }

    /**
     * launch an activity
     * @param activityClazz
     */
    public final void launchActivity(final Class<? extends Activity> activityClazz) {
        final Intent intent = new Intent(this, activityClazz);
        this.startActivity(intent);
    }

    /**
     * launch an activity as new task
     * @param activityClazz
     */
    public final void launchActivityNewTask(final Class<? extends Activity> activityClazz) {
        final Intent intent = new Intent(this, activityClazz);
        // CLEAR_TASK with NEW_TASK removes the existing task, so the launched screen becomes the
        // only one and Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    public static Class<? extends Activity> getHomeActivityClass() {
        // Opens HomeActivity once setup is done, and StartActivity before that.
        if (AppUtils.isSetupCompleted()) {
            return HomeActivity.class;
        }

        return StartActivity.class;
    }

   public MyBasicActivity() {
        super();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    private MaterialDialog permissionDialog;

    public final void showDeviceAdminDialog() {
        // Keeps at most one device-admin dialog on screen; a call made while one is showing does
        // nothing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        permissionDialog = new MaterialDialog.Builder(this)
                .title(R.string.stronglock_lbl_enable_device_admin_title)
                .content(R.string.stronglock_lbl_description_bind_device_admin_permission)
                .negativeText(R.string.stronglock_action_cancel)
                .positiveText(R.string.stronglock_action_go_settings)
                .onPositive(new LeaveActivityCallback(this))
                .build();

        // show can throw if the window is no longer valid; the exception is caught, so the dialog
        // is simply not shown.
        try {
            permissionDialog.show();
        }
        catch (Exception e) {

        }
    }

    private Toast toast;

    /**
     * show a toast
     * @param msgLan
     */
    protected final void showToast(int msgLan) {
        String m = getString(msgLan);
        Logger.debug("show toast: %s", m);
        // Cancels the previous toast so that quick repeated calls replace it instead of queuing
        // behind it.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // Uses the application context, so the toast keeps no reference to this activity.
        toast = Toast.makeText(this.getApplicationContext(),
                m, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // check session start

        if (isLockRequired() && AppUtils.isRelockEnabled()) {
            if (!onCheckPassed()) {
                final Intent intent = new Intent(this, UnlockOnResumeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(intent);
            }

            // Cleared even on exempt screens, so a leftover flag cannot trigger a lock later.
            needsUnlock = false;
        }
        else {
            // Resets the flag so the next onStop counts as leaving the app, unless a launch or
            // finish sets it again before that.
            setAppAlive(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        Logger.info("onStop : " + isAppAlive);

        if (!onCheckPassed()) {
            // Saves the last-use time in Paper under this key; exempt screens do not update it.
            Paper.book().write("KEY_LAST_TIME_USED_APP", System.currentTimeMillis());
        }

        // isAppAlive is false only when no in-app launch or finish happened since the last
        // onResume.
        if (!isAppAlive && AppUtils.isRelockEnabled()) {
            if (!onCheckPassed()) {
                needsUnlock = true;
            }
        }

        AppSettings.getInstance().prefs.setFlag("stronglock_key_opening_ads", false);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent started through this method is kept out of Recents, including those from
        // launchActivity, launchActivityNewTask and onResume.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        super.startActivity(intent);
        // Only components whose class name contains the app's package string count as in-app.
        // Opening an outside activity, such as system settings, leaves isAppAlive false, so coming
        // back requires unlocking.
        if (intent.getComponent() != null && intent.getComponent().getClassName().contains("com.qualezo.applock.stronglock")) {
            setAppAlive(true);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Unlike startActivity, this does not add the EXCLUDE_FROM_RECENTS flag.
        super.startActivityForResult(intent, requestCode);
        if (intent.getComponent() != null && intent.getComponent().getClassName().contains("com.qualezo.applock.stronglock")) {
            setAppAlive(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Finishing counts as in-app navigation, so this activity's onStop does not set
        // needsUnlock.
        setAppAlive(true);
    }

    private boolean onCheckPassed() {
       // These screens never request a relock and never record the last-use time.
       return this instanceof BootActivity || this instanceof LossPassActivity || this instanceof LossPassByQuestionActivity;
    }
    private BroadcastReceiver localReceiver = new RecreateActivityReceiver(this);

    public final boolean isLockRequired() {
        boolean filter = AppUtils.isUnlockSkipped();
        return needsUnlock && !filter;
    }

    public final void setAppAlive(boolean alive) {
        isAppAlive = alive;
        Logger.debug("setIsAppAlive : " + isAppAlive);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // The focused view is read before dispatch, so v is the view that had focus when the touch
        // arrived.
        boolean ret = super.dispatchTouchEvent(event);

        // hide the keyboard when touching outside the focused EditText
        if (v instanceof EditText && hideKeyboardOnTouch && getCurrentFocus() != null) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the coordinates of w's parent. For example, rawX
            // 50, left 10 and screen x 200 give x = -140, which is less than left, so the touch
            // counts as outside the field.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {
                try
                {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus may be null at this point; the resulting exception is caught
                    // and the keyboard stays open.
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
                catch (Exception e) {
                }
            }
        }
        return ret;
    }

    public void handleClearIntent(Intent intent)
    {
        // finish this activity on a finish or clear request
        if (intent.getExtras() != null)
        {
            boolean bType = intent.getExtras().containsKey("EXTRA_KEY_FINISH_ACTIVITY");
            if (bType)
            {
                this.finish();
            }
        }
        else
        {
            if ("INTENT_ACTION_CLEAR_APPLOCK_DATA".equals(intent.getAction()))
            {
                this.finish();
            }
            else if ("INTENT_ACTION_REQUEST_FINISH_APP".equals(intent.getAction()))
            {
                this.finish();
            }
        }
    }

    public static ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }




    protected AlertDialog dialog;
    protected final void dismissDialog() {
        // The reference is cleared only when the dialog was showing; a dialog that is no longer
        // showing stays referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    public final void showRestartDialog() {
        dismissDialog();
        // Dismisses any current dialog first, so the dialog field tracks only this one; it cannot
        // be cancelled with Back.
        dialog = new AlertDialog.Builder(MyBasicActivity.this)
                .setTitle(R.string.stronglock_title_notice)
                .setMessage(getString(R.string.stronglock_please_restart_app_die_by_cleand_app))
                .setPositiveButton(R.string.stronglock_action_ok, new CancelDialogClickListener(this))
                .setCancelable(false)
                .show();
    }


    public final void restartApp() {
        Logger.debug(className + " killOnRestartApp");
        Intent mStartActivity = new Intent(this, BootActivity.class);
        mStartActivity.putExtra("RESTART_APP_BY_CHANGE_LANGUAGE", true);
        // The request code is random in 0..99999. FLAG_CANCEL_CURRENT replaces any earlier pending
        // intent with the same code.
        int mPendingIntentId = (int) (Math.random() * 100000.0);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm starts BootActivity 100 ms later by wall-clock time, after exitApp has
        // closed the current screens.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        exitApp();
    }

    protected final boolean isSecureModeActive() {
        int visibilityCodeCheckFinger = FingerprintChecker.checkFingerprintState(this);
        // is device ready to use fingerprint auth?
        if (visibilityCodeCheckFinger == VisibilityCode.READY ) {
            return ThemeManager.getInstance().isUseFinger(this);
        }

        return false;
    }

    protected void cancelCountDown() {
        // Cancels and drops the timer so that a repeated call does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
