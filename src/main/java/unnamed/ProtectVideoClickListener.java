/*
 * Relays clicks from the views it is set on to ProtectVideoActivity.onClick, passing the clicked
 * view along so the activity's one onClick can serve several views.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity_ViewBinding;

public final class ProtectVideoClickListener extends BaseClickListener {
    private ProtectVideoActivity target;

    public ProtectVideoClickListener(ProtectVideoActivity_ViewBinding binding, ProtectVideoActivity activity) {
        this.target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
