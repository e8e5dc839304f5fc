/*
 * Exports the activity's current intruder image when a dialog button is pressed, and shows a
 * success toast through SuccessMessageConsumer.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.ViewIntrudeImgActivity;

import java.util.Collections;
import java.util.Vector;

public final class IntrudeShareClickListener implements DialogInterface.OnClickListener {

    private ViewIntrudeImgActivity activity;

    public IntrudeShareClickListener(ViewIntrudeImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The single image is wrapped in a Vector because exportMedia takes a list of items.
        AppUtils.exportMedia(new Vector<GalleryMediaItem>(Collections.singletonList(ViewIntrudeImgActivity.getImage(activity))),
                new SuccessMessageConsumer(IntrudeShareClickListener.this));
    }

}
