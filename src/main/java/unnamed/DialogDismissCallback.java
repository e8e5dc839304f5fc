/*
 * Callback with an empty onDismissed hook for subclasses to override.
 */
package unnamed;

public abstract class DialogDismissCallback {
    public void onDismissed() {
    }
}
