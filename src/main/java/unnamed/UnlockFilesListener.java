/*
 * When a vault unlock task finishes, tells the shared holder's albumResult to run showLoadError.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;

public final class UnlockFilesListener implements UnlockMediaFileFromVaultTask.UnlockMediaFilesFromVaultListenter {
    private VaultMediaTaskHolder holder;

    public UnlockFilesListener(VaultMediaTaskHolder vaultMediaTaskHolder) {
        this.holder = vaultMediaTaskHolder;
    }

    @Override
    public final void onUnlockFinished() {
        // albumResult is not null-checked here, so it must be set before the unlock task finishes.
        this.holder.albumResult.showLoadError();
    }
}
