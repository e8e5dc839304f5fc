/*
 * Turns a delete-finished callback into a call of an RxJava Consumer with true.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask.DeleteFilesListenter;

import io.reactivex.functions.Consumer;

public final class DeleteFilesCallbackAdapter implements DeleteFilesListenter {

    private final Consumer callback;

    public DeleteFilesCallbackAdapter(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public void onFilesDeleted() {
        try {
            // Consumer.accept may throw a checked Exception; it is reported through Logger and not
            // rethrown to the delete task.
            callback.accept(true);
        } catch (Exception e) {
            Logger.report(e);
        }
    }
}
