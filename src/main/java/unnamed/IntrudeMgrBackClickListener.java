/*
 * Click listener that handles a tap as if the back key had been pressed, by calling the intruder
 * screen's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;

public final class IntrudeMgrBackClickListener implements View.OnClickListener {

    private IntrudeMgrActivity activity;

    public IntrudeMgrBackClickListener(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
