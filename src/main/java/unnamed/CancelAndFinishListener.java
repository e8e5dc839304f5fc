/*
 * Dialog button handler for the video picker: it cancels the dialog first and then finishes the
 * PickVideosActivity, closing the picker screen whichever button id was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;

public final class CancelAndFinishListener implements DialogInterface.OnClickListener {   
    private final PickVideosActivity activity;
    
    public CancelAndFinishListener(PickVideosActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        PickVideosActivity activity = this.activity;
        dialogInterface.cancel();
        activity.finish();
    }
}
