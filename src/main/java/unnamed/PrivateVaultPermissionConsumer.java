package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.PrivateVaultFragment;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

/**
 * Receives the storage permission result for the private vault screen.
 */
public final class PrivateVaultPermissionConsumer implements Consumer<Boolean> {
    private final PrivateVaultFragment fragment;

    public PrivateVaultPermissionConsumer(PrivateVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean granted) {
        PrivateVaultFragment privateVaultFragment = this.fragment;
        // Granted clears GET_PRIVATE_VIDEO_AND_PHOTO. Denied only shows a toast and leaves the
        // flag as it was.
        if (granted.booleanValue()) {
            privateVaultFragment.mediaLoader.setFlag("GET_PRIVATE_VIDEO_AND_PHOTO", false);
            return;
        }
        UtilsLib.showToast(privateVaultFragment.getContext(), R.string.stronglock_msg_alert_not_grant_storage_permissions);
    }
}
