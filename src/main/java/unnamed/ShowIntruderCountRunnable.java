/*
 * Runnable that opens IntruderCountChooserDialogFragment on the activity's support fragment
 * manager with an empty tag. Any exception raised while showing it, such as one thrown after the
 * activity's state is saved, is logged and swallowed.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.system.IntruderCountChooserDialogFragment;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

final class ShowIntruderCountRunnable implements Runnable {
    private final ConfigActivity activity;

    @Override
    public final void run() {
        ConfigActivity configactivity = activity;
        try {
            new IntruderCountChooserDialogFragment().show(configactivity.getSupportFragmentManager(), "");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    ShowIntruderCountRunnable(ConfigActivity configactivity) {
        activity = configactivity;
    }
}
