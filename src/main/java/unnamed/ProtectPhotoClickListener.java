/*
 * Sends each click that BaseClickListener passes to doClick on to ProtectPhotoActivity.onClick.
 * The activity then handles the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity_ViewBinding;

public final class ProtectPhotoClickListener extends BaseClickListener {
    private ProtectPhotoActivity activity;

    public ProtectPhotoClickListener(ProtectPhotoActivity_ViewBinding binding, ProtectPhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onClick(v);
    }
}
