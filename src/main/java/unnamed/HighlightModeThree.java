package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.PatternView;

/**
 * Stateless mode that reports state 3 on every call.
 */
public final class HighlightModeThree implements PatternView.HighlightMode {
    @Override
    public final int getState() {
        return 3;
    }
}
