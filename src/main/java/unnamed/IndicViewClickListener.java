/*
 * Click handler that calls notifyIfMinLength on the password view held by an IndicView.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.IndicView;

public final class IndicViewClickListener implements View.OnClickListener {

    private IndicView indicView;

    public IndicViewClickListener(IndicView view) {
        this.indicView = view;
    }

    @Override
    public final void onClick(View view) {
        // Skipped when the IndicView has no password view.
        if (IndicView.getPasswdView(indicView) != null) {
            IndicView.getPasswdView(indicView).notifyIfMinLength();
        }
    }
}
