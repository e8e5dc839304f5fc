/*
 * Runnable that plays a shake animation on whichever unlock view is currently active in an
 * UnlockView.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qualezo.applock.stronglock.R;
import com.qualezo.stronglock.looks.myview.UnlockView;

public final class UnlockViewAnimationTask implements Runnable {

    private UnlockView unlockView;

    public UnlockViewAnimationTask(UnlockView view) {
        this.unlockView = view;
    }

    @Override
    public final void run() {
        View activeView = unlockView.getActiveUnlockView();
        // The shake animation is loaded lazily on first use
        if (unlockView.shakeAnimation == null) {
            unlockView.shakeAnimation = AnimationUtils.loadAnimation(unlockView.getContext(), R.anim.shake);
        }
        // The animation object is cached on the UnlockView and reused on every run.
        activeView.startAnimation(unlockView.shakeAnimation);
    }
}
