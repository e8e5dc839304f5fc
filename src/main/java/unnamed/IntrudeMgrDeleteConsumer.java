/*
 * Runs after a delete on the intruder screen and ignores the emitted value. It clears the
 * adapter's selection, dismisses the progress indicator and shows a success toast, in that order.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

import io.reactivex.functions.Consumer;

public final class IntrudeMgrDeleteConsumer implements Consumer {

    private IntrudeMgrActivity activity;

    public IntrudeMgrDeleteConsumer(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        IntrudeMgrActivity.getAdapter(activity).clearSelection();
        AppUtils.dismissProgress();
        AppUtils.showToast(R.string.stronglock_msg_success);
    }
}
