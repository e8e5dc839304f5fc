/*
 * Runnable that makes the fingerprint image of a FingerWithIndicView visible and then runs the
 * view's fade and scale animation on it.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.fingerprint.FingerWithIndicView;

public final class FingerShowTask implements Runnable {

    private FingerWithIndicView fingerWithIndicView;

    public FingerShowTask(FingerWithIndicView view) {
        this.fingerWithIndicView = view;
    }

    @Override
    public final void run() {
        // The image is made visible first, so the animation started next can be seen.
        FingerWithIndicView.getFingerPrintImage(fingerWithIndicView).setVisibility(View.VISIBLE);
        FingerWithIndicView.startFadeScaleAnimation(FingerWithIndicView.getFingerPrintImage(fingerWithIndicView), true, 250L);
    }
}
