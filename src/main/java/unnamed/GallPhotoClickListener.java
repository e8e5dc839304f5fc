/*
 * Click listener that opens the confirm-password step of the gallery photo screen through the
 * activity's static openConfirmPass.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.config.GallPhotoActivity;

public final class GallPhotoClickListener implements View.OnClickListener {

    private GallPhotoActivity activity;

    public GallPhotoClickListener(GallPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GallPhotoActivity.openConfirmPass(activity);
    }
}
