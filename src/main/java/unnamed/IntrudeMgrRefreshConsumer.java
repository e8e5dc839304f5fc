/*
 * Consumer that ignores the value it receives and asks the intruder screen to reload its photo
 * list through reloadIntruders.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

import io.reactivex.functions.Consumer;

public final class IntrudeMgrRefreshConsumer implements Consumer {

    private IntrudeMgrActivity activity;

    public IntrudeMgrRefreshConsumer(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        IntrudeMgrActivity.reloadIntruders(activity);
    }
}
