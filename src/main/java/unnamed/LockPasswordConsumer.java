/*
 * An RxJava consumer that saves each emitted string as the lock password for the lock activity,
 * through AppUtils.saveLockPassword.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;

import io.reactivex.functions.Consumer;

public final class LockPasswordConsumer implements Consumer<String> {
    private final InjectLockActivity activity;

    public LockPasswordConsumer(InjectLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(String password) {
        AppUtils.saveLockPassword(this.activity, password, false);
    }
}
