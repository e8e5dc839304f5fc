/*
 * Click listener that opens the confirm-password step of the photo picker through the activity's
 * static openConfirmPass.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;

public final class PickPhotoViewClickListener implements View.OnClickListener {

    private PickPhotoActivity activity;

    public PickPhotoViewClickListener(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PickPhotoActivity.openConfirmPass(activity);
    }
}
