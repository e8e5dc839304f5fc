package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.MoveMediaFilesToVaultTask.MoveMediaFilesListener;

/**
 * Maps the outcome of a move-to-vault task to the album result callbacks.
 */
public final class MoveToVaultListener implements MoveMediaFilesListener {

    private final MoveToVaultState state;

    public MoveToVaultListener(MoveToVaultState state) {
        this.state = state;
    }

    @Override
    public void onMoveFinished(boolean isComplete) {
        // A complete move calls onComplete and an incomplete one calls onStart; state.album is
        // dereferenced without a null check.
        if (isComplete) {
            state.album.onComplete();
        } else {
            state.album.onStart();
        }

    }
}
