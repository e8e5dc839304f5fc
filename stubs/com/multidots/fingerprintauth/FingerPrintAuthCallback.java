// Stand-in for the unserved library com.multidots:fingerprint-auth, written from this app's
// callers (TypeFingerActivity, FingerWithIndicView): the callback interface under the library's
// method names, which those callers log. unnamed.FingerprintHelper is the side that calls it.
package com.multidots.fingerprintauth;

/**
 * Results of a fingerprint authentication (TypeFingerActivity reports onAuthSuccess as success code
 * 442 and onAuthFailed's error code as its own).
 */
public interface FingerPrintAuthCallback {

    /** The device has no fingerprint sensor. */
    void onNoFingerPrintHardwareFound();

    /** The sensor exists but no fingerprint is enrolled. */
    void onNoFingerPrintRegistered();

    /** The platform is older than API 23 and has no FingerprintManager. */
    void onBelowMarshmallow();

    /** An enrolled finger was recognized. */
    void onAuthSuccess();

    /**
     * errorCode is 456 (finger not recognized), 843 (recoverable, e.g. moved too
     * fast; the message is the system's help text) or 566 (not recoverable, e.g. canceled or
     * locked out; the message is the system's error text, "Fingerprint operation canceled." after
     * a stop).
     */
    void onAuthFailed(int errorCode, String message);
}
