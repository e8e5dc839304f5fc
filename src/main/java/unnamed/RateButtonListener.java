package unnamed;

import android.view.View;

import com.qualezo.stronglock.utils.DlgRateAppActivity;

/**
 * Rate button of the rate dialog: stores that the dialog is done with, opens this app's store
 * page and closes the dialog.
 */
public final class RateButtonListener implements View.OnClickListener {
    private final DlgRateAppActivity activity;

    public RateButtonListener(DlgRateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.prefEditor.putBoolean(DlgRateAppActivity.showRateKey, false).commit();
        AppLockHelper.openInStore(activity, activity.packageName);
        activity.finish();
    }
}
