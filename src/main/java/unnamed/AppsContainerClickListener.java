package unnamed;

import android.content.Intent;
import android.view.View;

import com.qualezo.stronglock.utils.DlgShowAppsActivity;

/**
 * A tap on the apps dialog shares its apps text through the system chooser, then closes the
 * dialog.
 */
public final class AppsContainerClickListener implements View.OnClickListener {
    private final DlgShowAppsActivity activity;

    public AppsContainerClickListener(DlgShowAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.appsText);
        activity.startActivity(Intent.createChooser(share, null));
        activity.finish();
    }
}
