package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity_ViewBinding;

/**
 * Forwards a click on the trash button to the activity's onClick; the binding passed to the
 * constructor is never stored.
 */
public final class TrashClickListener extends BaseClickListener {
    private InfoPhotoActivity target;

    public TrashClickListener(InfoPhotoActivity_ViewBinding binding, InfoPhotoActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
