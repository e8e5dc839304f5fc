/*
 * Click handler that reports a passed check to the unlock listener of a PatternWithIndicView.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.pattern.PatternWithIndicView;

public final class PatternWithIndicClickListener implements View.OnClickListener {

    private PatternWithIndicView patternWithIndicView;

    public PatternWithIndicClickListener(PatternWithIndicView view) {
        this.patternWithIndicView = view;
    }

    @Override
    public final void onClick(View view) {
        // When no unlock listener is set, the click does nothing.
        if (PatternWithIndicView.getUnlockListener(patternWithIndicView) != null) {
            PatternWithIndicView.getUnlockListener(patternWithIndicView).onCheckPassed();
        }
    }
}
