/*
 * Reports whether fingerprint unlock can be used on this device, as one of the VisibilityCode
 * values.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class FingerprintChecker {


    /**
     * Starts at 5, outside the 1 to 3 range of VisibilityCode, and checkFingerprintState never
     * writes it.
     */
    public static int lastState = 5;

    /**
     * Returns one of the codes defined in VisibilityCode.
     */
    public static int checkFingerprintState(Context context) {
        int result;
        // FingerprintManager exists only from API 23, so older devices always report UNAVAILABLE.
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager sensor =
                    (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // The checks run in order: no service or no detected sensor gives UNAVAILABLE, a
            // sensor with no enrolled fingerprints gives NOT_ENROLLED, and anything else gives
            // READY.
            if (sensor == null) {
                result = VisibilityCode.UNAVAILABLE;
            } else if (!sensor.isHardwareDetected()) {
                result = VisibilityCode.UNAVAILABLE;
            } else if (!sensor.hasEnrolledFingerprints()) {
                result = VisibilityCode.NOT_ENROLLED;
            } else {
                result = VisibilityCode.READY;
            }
        } else {
            result = VisibilityCode.UNAVAILABLE;

        }
        return result;
    }

}
