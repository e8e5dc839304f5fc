package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.multidots.fingerprintauth.FingerPrintAuthCallback;

/**
 * Runs one fingerprint authentication at a time on FingerprintManager and reports the outcome to a
 * FingerPrintAuthCallback: below API 23 onBelowMarshmallow, no sensor onNoFingerPrintHardwareFound,
 * nothing enrolled onNoFingerPrintRegistered (the same checks as FingerprintChecker), success
 * onAuthSuccess, and every failure onAuthFailed(code, message) with the codes below.
 * The results arrive on the main thread.
 */
public final class FingerprintHelper {

    /** The finger was read but not recognized; the sensor keeps listening. */
    public static final int CANNOT_RECOGNIZE_ERROR = 456;
    /** The authentication ended (canceled, locked out, sensor error); startAuth again to retry. */
    public static final int NON_RECOVERABLE_ERROR = 566;
    /** A hint such as "moved too fast"; the sensor keeps listening. */
    public static final int RECOVERABLE_ERROR = 843;

    private final Context context;
    private final FingerPrintAuthCallback callback;
    private CancellationSignal cancellationSignal;
    /** True from startAuth until success, an ending error or stopAuth. */
    public volatile boolean authenticating;

    private FingerprintHelper(Context context, FingerPrintAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static FingerprintHelper create(Context context, FingerPrintAuthCallback callback) {
        return new FingerprintHelper(context, callback);
    }

    /**
     * Starts listening for a finger. May be called from any thread; a call while already
     * authenticating is ignored.
     */
    public synchronized void startAuth() {
        if (authenticating) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onBelowMarshmallow();
            return;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onNoFingerPrintHardwareFound();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoFingerPrintRegistered();
            return;
        }
        cancellationSignal = new CancellationSignal();
        authenticating = true;
        manager.authenticate(null, cancellationSignal, 0, new AuthCallback(cancellationSignal),
                new Handler(Looper.getMainLooper()));
    }

    /**
     * Cancels a running authentication. The system then reports NON_RECOVERABLE_ERROR with
     * "Fingerprint operation canceled.", which the callers ignore.
     */
    public synchronized void stopAuth() {
        authenticating = false;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /** Maps the system's events for one authentication onto the callback. */
    private final class AuthCallback extends FingerprintManager.AuthenticationCallback {
        private final CancellationSignal signal;

        AuthCallback(CancellationSignal signal) {
            this.signal = signal;
        }

        /** Ends this authentication, unless a newer one has replaced it. */
        private void finish() {
            synchronized (FingerprintHelper.this) {
                if (cancellationSignal == signal) {
                    cancellationSignal = null;
                    authenticating = false;
                }
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            finish();
            callback.onAuthSuccess();
        }

        @Override
        public void onAuthenticationFailed() {
            callback.onAuthFailed(CANNOT_RECOGNIZE_ERROR, "Fingerprint not recognized.");
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            callback.onAuthFailed(RECOVERABLE_ERROR, String.valueOf(helpString));
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            finish();
            callback.onAuthFailed(NON_RECOVERABLE_ERROR, String.valueOf(errString));
        }
    }
}
