/*
 * Runnable that opens the intruder count chooser dialog fragment on the navigation view's
 * activity; IntruderSelfieToggleConsumer posts it with a 250 ms delay.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.qualezo.applock.stronglock.view.system.IntruderCountChooserDialogFragment;

final class ShowIntruderCountTask implements Runnable {
    private final MyNavigationView navView;

    @Override
    public final void run() {
        final MyNavigationView navView = this.navView;
        try {
            final IntruderCountChooserDialogFragment dialog = new IntruderCountChooserDialogFragment();
            // show can throw if the activity has already saved its state by the time the delayed
            // task runs; the catch logs the exception instead of crashing.
            dialog.show(navView.activity.getSupportFragmentManager(), "");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    ShowIntruderCountTask(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }
}
