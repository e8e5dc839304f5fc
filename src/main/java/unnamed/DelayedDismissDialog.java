/*
 * Dialog fragment whose dismiss waits 150 milliseconds before running the real dismiss.
 */
package unnamed;

import android.os.Handler;

public class DelayedDismissDialog extends StyledDialogFragment {
    public DialogDismissCallback callback;

    public void dismiss() {
        // new Handler() binds to the calling thread's looper, so dismiss must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                DelayedDismissDialog.super.dismiss();
                if (DelayedDismissDialog.this.callback != null) {
                    DialogDismissCallback callback = DelayedDismissDialog.this.callback;
                }
            }
        }, 150);
    }
}
