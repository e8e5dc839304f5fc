/*
 * Runnable that starts fingerprint authentication through the helper held by a
 * FingerWithIndicView.
 */
package unnamed;

import com.qualezo.stronglock.looks.myview.fingerprint.FingerWithIndicView;

public final class FingerAuthTask implements Runnable {

    private FingerWithIndicView fingerWithIndicView;

    public FingerAuthTask(FingerWithIndicView view) {
        this.fingerWithIndicView = view;
    }

    @Override
    public final void run() {
        Logger.debug("thread start auth is run");
        // Any exception from starting authentication is logged with its message and swallowed, so
        // the thread running this task does not fail.
        try {
            FingerWithIndicView.getFingerPrintAuthHelper(fingerWithIndicView).startAuth();
        } catch (Exception e) {
            Logger.error("exception when starting authen: " + e.getMessage());
        }

    }
}
