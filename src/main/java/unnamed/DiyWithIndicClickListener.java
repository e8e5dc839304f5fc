/*
 * Click handler that tells the check listener of a DiyWithIndicView that the check passed.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.diy.DiyWithIndicView;

public final class DiyWithIndicClickListener implements View.OnClickListener {

    private DiyWithIndicView diyWithIndicView;

    public DiyWithIndicClickListener(DiyWithIndicView view) {
        this.diyWithIndicView = view;
    }

    @Override
    public final void onClick(View view) {
        // When no check listener is set, the click is simply ignored.
        if (DiyWithIndicView.getCheckListener(diyWithIndicView) != null) {
            DiyWithIndicView.getCheckListener(diyWithIndicView).onCheckPassed();
        }
    }
}
