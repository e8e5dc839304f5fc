/*
 * When a delete task finishes, tells the shared holder's albumResult to show its empty state.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;

public final class DeleteFinishedListener implements DeleteMediaFilesTask.DeleteFilesListenter {
    private VaultMediaTaskHolder holder;

    public DeleteFinishedListener(VaultMediaTaskHolder vaultMediaTaskHolder) {
        this.holder = vaultMediaTaskHolder;
    }

    @Override
    public final void onFilesDeleted() {
        // If albumResult was never set, the finished deletion is not reported to anyone.
        if(this.holder.albumResult != null) {
            this.holder.albumResult.showEmpty();
        }
    }
}
