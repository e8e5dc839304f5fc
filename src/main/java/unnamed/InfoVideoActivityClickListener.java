/*
 * Routes clicks from views on the video info screen to InfoVideoActivity.onClick, passing the view
 * along so the activity can dispatch by which view was clicked.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity_ViewBinding;

public final class InfoVideoActivityClickListener extends BaseClickListener {
    private InfoVideoActivity target;

    public InfoVideoActivityClickListener(InfoVideoActivity_ViewBinding binding, InfoVideoActivity activity) {
        this.target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
