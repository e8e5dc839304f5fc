/*
 * Saves the intruder image to the gallery when the view is clicked, through the activity's static
 * saveToGallery.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.ViewIntrudeImgActivity;

public final class IntrudeImgClickListener implements View.OnClickListener {

    private ViewIntrudeImgActivity activity;

    public IntrudeImgClickListener(ViewIntrudeImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewIntrudeImgActivity.saveToGallery(activity);
    }

}
