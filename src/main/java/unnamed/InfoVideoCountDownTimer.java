/*
 * A countdown timer that ignores every tick and, when the time runs out, toggles selection mode on
 * the info video activity's presenter.
 */
package unnamed;

import android.os.CountDownTimer;

import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;

public final class InfoVideoCountDownTimer extends CountDownTimer {
    private InfoVideoActivity activity;
    public InfoVideoCountDownTimer(InfoVideoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // no-op
    }

    @Override
    public final void onFinish() {
        // Each completed run flips the mode once. A timer cancelled before it ends never reaches
        // this call.
        InfoVideoActivity.getPresenter(this.activity).toggleSelectionMode();
    }
}
