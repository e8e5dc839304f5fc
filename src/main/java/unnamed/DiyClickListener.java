/*
 * Click handler for one digit key of a DiyView: it fades the key, then reports its fixed index to
 * the view.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.diy.DiyView;

public final class DiyClickListener implements View.OnClickListener {

    private int numberIndex;
    private DiyView diyView;

    public DiyClickListener(DiyView view, int index) {
        this.diyView = view;
        this.numberIndex = index;
    }

    @Override
    public final void onClick(View view) {
        // Starts the single fade animation object shared through ViewUtils.
        view.startAnimation(ViewUtils.FADE_ANIMATION);
        DiyView.onDigitSelected(diyView, numberIndex);
    }
}
