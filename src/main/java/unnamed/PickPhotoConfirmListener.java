/*
 * Dialog button that closes the photo picker with RESULT_OK. The result is set before finish so
 * that the calling screen receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;

public final class PickPhotoConfirmListener implements DialogInterface.OnClickListener {

    private PickPhotoActivity activity;

    public PickPhotoConfirmListener(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
