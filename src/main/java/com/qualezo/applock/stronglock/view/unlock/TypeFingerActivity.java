/*
 * Runs a fingerprint authentication in its own activity and reports the outcome through a local
 * broadcast. onCreate first checks readiness: the device state must be READY and the user setting
 * must allow fingerprint use. If it is ready, onCreate registers authReceiver for a local action,
 * builds the helper and starts a worker thread; any exception shows a toast and finishes. The
 * FingerPrintAuthCallback methods send results through sendResult. onResume closes the screen once
 * locking is off or fingerprint is no longer ready.
 */
package com.qualezo.applock.stronglock.view.unlock;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.FingerprintHelper;
import unnamed.FingerAuthRunnable;
import unnamed.FingerCancelClickListener;
import unnamed.FingerStopReceiver;
import unnamed.FingerprintChecker;
import unnamed.Logger;
import unnamed.ThemeManager;
import unnamed.VisibilityCode;

public class TypeFingerActivity extends Activity
        implements FingerPrintAuthCallback {

    /**
     * The tag comes from the runtime class, so a subclass logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();

    public FingerprintHelper fingerAuthHelper;
    /**
     * Built when the instance is created, but registered only in onCreate, and only on the local
     * broadcast manager, when fingerprint is ready.
     */
    public BroadcastReceiver authReceiver = new FingerStopReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_finger);

        findViewById(R.id.stronglock_view_root)
                .setOnClickListener(new FingerCancelClickListener(this));

        // Readiness check, registration, helper creation and thread start all share one catch, so
        // any failure among them ends the activity.
        try {
            if (isFingerprintReady()) {
                Logger.debug(TAG + " startAuth");
                LocalBroadcastManager.getInstance(this)
                        .registerReceiver(authReceiver, new IntentFilter("com.privatelock.app.locker.applock.action"));
                // The helper is stored in the public field before the worker thread starts;
                // FingerAuthRunnable itself receives only the activity.
                fingerAuthHelper = FingerprintHelper.create(this, this);
                new Thread(new FingerAuthRunnable(this)).start();
            }
        } catch (Exception e) {
            Logger.error(e, TAG + " startAuth fail: " + e.getMessage());
            // The previous shared toast is cancelled before AppUtils.toast is replaced. The new
            // toast uses the application context, so it can still show after finish().
            AppUtils.cancelToast();
            AppUtils.toast = Toast.makeText(MyApplication.getInstance(), R.string.stronglock_start_auth_finger_error, Toast.LENGTH_LONG);
            AppUtils.toast.show();
            finish();
        }
    }

    public static void launch(MyApplication context) {
        Intent intent = new Intent(context, TypeFingerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the caller is an application context, not an
        // activity.
        context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onDestroy() {
        Logger.debug(TAG + " DEVLOGonDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG + " DEVLOGonREUSME");
        if (!AppSettings.getInstance().prefs.isLockEnabled() || !isFingerprintReady())
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private boolean isFingerprintReady() {
        // Both conditions must hold: device state READY and the fingerprint setting turned on.
        return FingerprintChecker.checkFingerprintState(this) == VisibilityCode.READY
                && ThemeManager.getInstance().isUseFinger(this);
    }

    @Override
    public final void onNoFingerPrintHardwareFound() {

    }

    private void sendResult(int errorCode, String errorMessage) {
        // Receivers get the action with two extras, errorCode and errorMessage, within this
        // process only.
        Intent resultSucess = new Intent("com.privatelock.result.authen");
        resultSucess.putExtra("errorCode", errorCode);
        resultSucess.putExtra("errorMessage", errorMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultSucess);
    }

    @Override
    public final void onAuthSuccess() {
        // The value 442 is passed as errorCode unchanged; the activity then closes.
        sendResult(442, "success");
        finish();
    }

    @Override
    public final void onNoFingerPrintRegistered() {

    }

    @Override
    public final void onBelowMarshmallow() {

    }

    /**
     * Only code 566 with that exact message, compared ignoring case, is dropped. Any other code, a
     * different message, or a null message (equalsIgnoreCase returns false) is forwarded.
     */
    @Override
    public final void onAuthFailed(int errorCode, String errorMessage) {
        // The cancel error raised when the helper is stopped is not reported.
        if (errorCode == 566 && "Fingerprint operation canceled.".equalsIgnoreCase(errorMessage)) {
            Logger.debug("mFingerPrintAuthHelper is stop. abort");
            return;
        } else this.sendResult(errorCode, errorMessage);
    }
}
