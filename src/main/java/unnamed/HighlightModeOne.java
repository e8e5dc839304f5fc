package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.HighlightMode;

/**
 * Highlight mode whose state is always the constant 1.
 */
public final class HighlightModeOne implements HighlightMode {
    @Override
    public final int getState() {
        return 1;
    }
}
