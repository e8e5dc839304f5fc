/*
 * Forwards clicks on views bound to the photo picker screen to the activity's onClick, which picks
 * the action from the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;
import com.qualezo.applock.stronglock.view.config.PickPhotoActivity_ViewBinding;

public final class PickPhotoBindingClickHandler extends BaseClickListener {

    private PickPhotoActivity activity;

    public PickPhotoBindingClickHandler(PickPhotoActivity_ViewBinding viewBinding, PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
