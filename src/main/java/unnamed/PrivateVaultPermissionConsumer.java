/*
 * An RxJava consumer that receives the result of the private vault fragment's storage permission
 * request.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.PrivateVaultFragment;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

public final class PrivateVaultPermissionConsumer implements Consumer<Boolean> {
    private final PrivateVaultFragment fragment;

    public PrivateVaultPermissionConsumer(PrivateVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean granted) {
        // granted is unboxed, so a null emission would throw NullPointerException.
        PrivateVaultFragment privateVaultFragment = this.fragment;
        // Granted loads the vault's photos and videos. Denied only shows a toast.
        if (granted.booleanValue()) {
            privateVaultFragment.mediaLoader.loadMedia("GET_PRIVATE_VIDEO_AND_PHOTO", false);
            return;
        }
        UtilsLib.showToast(privateVaultFragment.getContext(), R.string.stronglock_msg_alert_not_grant_storage_permissions);
    }
}
