/*
 * Runnable that returns a FingerWithIndicView to its idle look: it clears and hides the status
 * text and restores the default fingerprint image.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.stronglock.looks.myview.fingerprint.FingerWithIndicView;

public final class FingerResetTask implements Runnable {

    private FingerWithIndicView fingerWithIndicView;

    public FingerResetTask(FingerWithIndicView view) {
        this.fingerWithIndicView = view;
    }

    @Override
    public final void run() {
        FingerWithIndicView.getStatusView(fingerWithIndicView).setText("");
        // INVISIBLE keeps the status text's space in the layout, so the image beside it does not
        // shift.
        FingerWithIndicView.getStatusView(fingerWithIndicView).setVisibility(View.INVISIBLE);
        // The drawable is fetched through ContextCompat using the view's own context.
        FingerWithIndicView.getFingerPrintImage(fingerWithIndicView).setImageDrawable(ContextCompat.getDrawable(fingerWithIndicView.getContext(), R.drawable.fingerprint));
    }
}
