/*
 * Single shared, stateless dialog button handler whose private constructor keeps the static
 * instance the only one; each click passes the dialog to PickVideosActivity.cancelDiscardDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {      
    public static final android.content.DialogInterface.OnClickListener instance = new DismissDialogListener2();
    
    private DismissDialogListener2() {}
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        PickVideosActivity.cancelDiscardDialog(dialogInterface);
    }
}
