/*
 * Sends each click that BaseClickListener passes to doClick on to PickMediaItemActivity.onClick.
 * The activity then handles the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity_ViewBinding;

public final class PickMediaItemClickListener extends BaseClickListener {
    private PickMediaItemActivity activity;

    public PickMediaItemClickListener(PickMediaItemActivity_ViewBinding binding, PickMediaItemActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onClick(v);
    }
}
