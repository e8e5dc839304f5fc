/*
 * Stateless dialog button handler shared through its one static instance, which the private
 * constructor keeps the only copy; each click hands the dialog to
 * PickVideosActivity.cancelMoveDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {  
    public static final android.content.DialogInterface.OnClickListener instance = new CancelDialogListener2();
    
    private CancelDialogListener2() {}
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
      PickVideosActivity.cancelMoveDialog(dialogInterface);
    }
}
