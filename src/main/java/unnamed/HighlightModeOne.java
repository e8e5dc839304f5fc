package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.PatternView;

/**
 * Stateless mode that reports state 1 on every call.
 */
public final class HighlightModeOne implements PatternView.HighlightMode {
    @Override
    public final int getState() {
        return 1;
    }
}
