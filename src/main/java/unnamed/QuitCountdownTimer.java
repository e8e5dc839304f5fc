/*
 * Counts down before the empty-data-cache screen closes. Each tick shows a message with the
 * remaining count, and when the timer ends the activity finishes.
 */
package unnamed;

import android.os.CountDownTimer;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity;

public final class QuitCountdownTimer extends CountDownTimer {

    private EmptyDataCacheActivity activity;

    public QuitCountdownTimer(EmptyDataCacheActivity activity, long l, long l1) {
        super(l, l1);
        this.activity = activity;
    }

    @Override
    public final void onTick(long l) {
        // The shown number is the activity's own counter after it is decremented, not a value
        // taken from the remaining milliseconds. For example, a counter of 3 becomes 2, and the
        // message shows 2.
        EmptyDataCacheActivity.decrementCountdown(activity);
        AppUtils.showMessage(activity.getApplicationContext(), StringUtils.joinMessage(activity.getString(R.string.stronglock_mgs_app_lock_will_quit_after_1)
                , "" + EmptyDataCacheActivity.getCountdown(activity), activity.getString(R.string.stronglock_mgs_app_lock_will_quit_after_2)));
    }

    @Override
    public final void onFinish() {
        activity.finish();
    }

}
