/*
 * Turns the boolean outcome of MoveMediaFilesToVaultTask into one of two calls on the shared
 * VaultMoveState's result.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.MoveMediaFilesToVaultTask;

/**
 * Receives the result of MoveMediaFilesToVaultTask.
 */
public final class MoveToVaultListener2 implements MoveMediaFilesToVaultTask.MoveMediaFilesListener {
    private final VaultMoveState holder;

    @Override
    public final void onMoveFinished(boolean z) {
        VaultMoveState vaultMoveHolder = this.holder;
        // true calls showLoadError and false calls showEmpty. result must be set before the task
        // finishes.
        if (z) {
            vaultMoveHolder.result.showLoadError();
        } else {
            vaultMoveHolder.result.showEmpty();
        }
    }

    public MoveToVaultListener2(VaultMoveState vaultMoveState) {
        this.holder = vaultMoveState;
    }
}
