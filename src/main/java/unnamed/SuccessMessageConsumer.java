/*
 * Shows the success toast for any value it receives; the listener passed to the constructor is not
 * stored.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;

import io.reactivex.functions.Consumer;

final class SuccessMessageConsumer implements Consumer {

    SuccessMessageConsumer(IntrudeShareClickListener mIntrudeShareClickListener) {
    }

    @Override
    public void accept(Object t) {
        AppUtils.showToast(R.string.stronglock_msg_success);
    }
}
