/*
 * Stateless dialog click handler exposed as one shared instance in dismissListener; each click
 * passes the dialog to MyNavigationView.cancelDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener dismissListener;

    /**
     * The constructor is private, so the static instance is the only one.
     */
    private DismissDialogListener3() {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        MyNavigationView.cancelDialog(dialog);
    }

    static {
        dismissListener = new DismissDialogListener3();
    }
}
