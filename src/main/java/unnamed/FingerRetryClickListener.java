/*
 * Click handler that puts a FingerWithIndicView back into its idle fingerprint state by calling
 * notifyFingerPrintIdle.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.fingerprint.FingerWithIndicView;

public final class FingerRetryClickListener implements View.OnClickListener {

    private FingerWithIndicView fingerWithIndicView;

    public FingerRetryClickListener(FingerWithIndicView view) {
        this.fingerWithIndicView = view;
    }

    @Override
    public final void onClick(View view) {
        fingerWithIndicView.notifyFingerPrintIdle();
    }
}
