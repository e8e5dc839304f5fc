package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.HighlightMode;

/**
 * Highlight mode whose state is always the constant 3.
 */
public final class HighlightModeThree implements HighlightMode {
    @Override
    public final int getState() {
        return 3;
    }
}
