/*
 * Click listener for a ConfigActivity settings item: its doClick override of the BaseClickListener
 * hook calls handleClickIntruderSelfie on the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;
import com.qualezo.applock.stronglock.view.vault.ConfigActivity_ViewBinding;

public final class IntruderSelfieClickListener extends BaseClickListener {
    public IntruderSelfieClickListener(ConfigActivity_ViewBinding configactivity_viewbinding, ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.handleClickIntruderSelfie();
    }

    /**
     * Assigned only in the constructor, so every handled click goes to that same activity.
     */
    private ConfigActivity activity;
}
