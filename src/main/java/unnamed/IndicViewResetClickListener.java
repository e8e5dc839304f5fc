/*
 * Click handler that fades the pressed view, empties the PIN sequence of the IndicView's DiyView
 * and then refreshes the indicator theme.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.IndicView;

public final class IndicViewResetClickListener implements View.OnClickListener {

    private IndicView indicView;

    public IndicViewResetClickListener(IndicView view) {
        this.indicView = view;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(ViewUtils.FADE_ANIMATION);
        if (IndicView.getDiyView(indicView) != null) {
            // The sequence is cleared before refreshTheme is called; with no DiyView, only the
            // fade runs.
            IndicView.getDiyView(indicView).pinSequence.clear();
            indicView.refreshTheme();
        }
    }
}
