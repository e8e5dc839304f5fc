package unnamed;

import android.view.View;

import com.qualezo.stronglock.utils.DlgRateAppActivity;

/**
 * Never button of the rate dialog: stores that the rate dialog must not be shown again, then
 * closes it.
 */
public final class NeverButtonListener implements View.OnClickListener {
    private final DlgRateAppActivity activity;

    public NeverButtonListener(DlgRateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.prefEditor.putBoolean(DlgRateAppActivity.showRateKey, false).commit();
        activity.finish();
    }
}
