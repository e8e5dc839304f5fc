/*
 * Integer codes that FingerprintChecker.checkFingerprintState returns to report fingerprint
 * availability.
 */
package unnamed;

public final class VisibilityCode {
    public static final int UNAVAILABLE = 1;
    public static final int NOT_ENROLLED = 2;
    public static final int READY = 3;

    /**
     * A private array of all three codes, in increasing order.
     */
    private static final int[] ALL_CODES = {UNAVAILABLE, NOT_ENROLLED, READY};

    protected VisibilityCode() {
    }
}
