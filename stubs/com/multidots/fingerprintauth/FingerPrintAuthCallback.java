// Stand-in for the unserved library com.multidots:fingerprint-auth, written from this app's
// callers (TypeFingerActivity, FingerWithIndicView): the callback interface under the obfuscated
// method names they override. unnamed.FingerprintHelper is the side that calls it.
package com.multidots.fingerprintauth;

/**
 * Results of a fingerprint authentication. Which obfuscated name is which event follows the
 * implementers (FingerWithIndicView logs each one by its library name; TypeFingerActivity reports
 * d() as success code 442 and a(int, String) as the error code).
 */
public interface FingerPrintAuthCallback {

    /** onNoFingerPrintHardwareFound: the device has no fingerprint sensor. */
    void a();

    /** onNoFingerPrintRegistered: the sensor exists but no fingerprint is enrolled. */
    void b();

    /** onBelowMarshmallow: the platform is older than API 23 and has no FingerprintManager. */
    void c();

    /** onAuthSuccess: an enrolled finger was recognized. */
    void d();

    /**
     * onAuthFailed: errorCode is 456 (finger not recognized), 843 (recoverable, e.g. moved too
     * fast; the message is the system's help text) or 566 (not recoverable, e.g. canceled or
     * locked out; the message is the system's error text, "Fingerprint operation canceled." after
     * a stop).
     */
    void a(int errorCode, String message);
}
