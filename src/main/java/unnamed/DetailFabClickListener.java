/*
 * Click listener that hands every click on its view straight to DetailAlbumAllActivity.onClick, so
 * the activity's shared handler, not this class, decides what the click does.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity_ViewBinding;

public final class DetailFabClickListener extends BaseClickListener {
    public DetailFabClickListener(DetailAlbumAllActivity_ViewBinding binding, DetailAlbumAllActivity detailAlbumAllActivity) {
        this.activity = detailAlbumAllActivity;
    }

    private DetailAlbumAllActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onClick(view);
    }
}
