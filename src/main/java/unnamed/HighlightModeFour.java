package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.PatternView;

/**
 * Stateless mode that reports state 4 on every call.
 */
public final class HighlightModeFour implements PatternView.HighlightMode {
    @Override
    public final int getState() {
        return 4;
    }
}
