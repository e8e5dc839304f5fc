/*
 * Enum with one event constant; the code passed to the constructor is not stored.
 */
package unnamed;

public enum FingerAuthEvent {
    FINGER_AUTH_SUCCESS(0);

    FingerAuthEvent(int code) {
    }
}
