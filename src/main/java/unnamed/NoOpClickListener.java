/*
 * Dialog click listener that does nothing, shared through the single NO_OP instance; the private
 * constructor keeps it the only one.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener NO_OP = new NoOpClickListener();

    private NoOpClickListener() {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
