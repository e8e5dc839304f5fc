/*
 * Sends every click from a bound view on the video picker screen to PickVideosActivity.onClick
 * with that view, where the activity decides what the click means.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity_ViewBinding;

public final class PickVideosClickListener extends BaseClickListener {
    private PickVideosActivity target;

    public PickVideosClickListener(PickVideosActivity_ViewBinding binding, PickVideosActivity activity) {
        this.target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
