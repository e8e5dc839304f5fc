/*
 * A BaseClickListener subclass whose doClick hook calls privatePhoto() on the HomeActivity given
 * to the constructor, without inspecting the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity_ViewBinding;

public final class PrivatePhotoClickListener extends unnamed.BaseClickListener {
    private HomeActivity activity;

    public PrivatePhotoClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.privatePhoto();
    }
}
