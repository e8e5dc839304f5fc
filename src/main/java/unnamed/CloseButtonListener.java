package unnamed;

import android.view.View;

import com.qualezo.stronglock.utils.DlgRateAppActivity;

/**
 * Close button of the rate dialog: closes it without recording anything.
 */
public final class CloseButtonListener implements View.OnClickListener {
    private final DlgRateAppActivity activity;

    public CloseButtonListener(DlgRateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
