package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.qualezo.stronglock.utils.DlgRateAppActivity;

/**
 * Feedback button of the rate dialog: opens a mail to the feedback address that RateAppPrefs
 * stored, with the app name as subject, then closes the dialog.
 */
public final class FeedbackButtonListener implements View.OnClickListener {
    private final DlgRateAppActivity activity;

    public FeedbackButtonListener(DlgRateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences info = activity.getSharedPreferences(
                DlgRateAppActivity.highScorePrefName, Context.MODE_PRIVATE);
        String mail = info.getString(DlgRateAppActivity.highScoreMailtoKey, "");
        String appName = info.getString(DlgRateAppActivity.highScoreAppNameKey, "");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // A device without a mail app only logs the failure.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.log(e);
        }
        activity.finish();
    }
}
