/*
 * Dialog button listener that calls the intruder screen's static saveSelectedToGallery on the
 * activity it holds, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

public final class IntrudeMgrClearListener implements DialogInterface.OnClickListener {

    private IntrudeMgrActivity activity;

    public IntrudeMgrClearListener(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IntrudeMgrActivity.saveSelectedToGallery(activity);
    }
}
