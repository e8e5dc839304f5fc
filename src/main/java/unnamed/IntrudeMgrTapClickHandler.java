/*
 * Forwards clicks on views bound to the intruder screen to the activity's onViewClicked, which
 * decides the action from the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity_ViewBinding;

public final class IntrudeMgrTapClickHandler extends BaseClickListener {

    private IntrudeMgrActivity activity;

    public IntrudeMgrTapClickHandler(IntrudeMgrActivity_ViewBinding viewBinding, IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
