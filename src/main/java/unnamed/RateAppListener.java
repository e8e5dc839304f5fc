/*
 * Handles the two buttons of the rating confirmation dialog. The rate button marks the app as
 * rated and opens its store page. The cancel button opens an email chooser for feedback instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.system.ConfirmRatingDialogFragment.OnUserConfirmRatingListener;

public final class RateAppListener implements OnUserConfirmRatingListener {
    private AppCompatActivity activity;

    public RateAppListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRateClicked() {
        Logger.log("rateApp: com.qualezo.applock.stronglock", new Object[0]);
        // The rated flag is stored before the store is opened, so it stays set even if the store
        // cannot be launched.
        AppLockPrefs.getInstance(this.activity).store.putBoolean(AppUtils.KEY_RATED, true);
        AppLockHelper.openInStore(this.activity, "com.qualezo.applock.stronglock");
    }

    @Override
    public final void onCancelClicked() {
        Activity a = this.activity;
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@example.com", null));
        // Only a missing string resource is caught and reported. The subject joins the feedback
        // label and the app name with a space.
        try {
            intent.putExtra("android.intent.extra.SUBJECT", a.getString(R.string.stronglock_feedback_for_app) + " " + a.getString(R.string.stronglock_app_name));
            a.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Resources.NotFoundException e) {
            Logger.report(e);
        }
    }
}
