/*
 * Click handler that treats a tap on its view like the system back key on ProtectPhotoActivity.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;

public final class ProtectPhotoBackListener implements View.OnClickListener {
    private final ProtectPhotoActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public ProtectPhotoBackListener(ProtectPhotoActivity activity) {
        this.activity = activity;
    }
}
