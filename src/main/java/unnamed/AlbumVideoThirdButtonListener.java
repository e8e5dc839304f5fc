/*
 * A click listener that forwards each click it receives through doClick to the album video
 * activity's onClick. It passes the clicked view, which the activity uses to tell its controls
 * apart.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity_ViewBinding;

public final class AlbumVideoThirdButtonListener extends BaseClickListener {

    private AlbumVideoActivity activity;

    public AlbumVideoThirdButtonListener(AlbumVideoActivity_ViewBinding targetBinding, AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
