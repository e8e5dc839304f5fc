package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.HighlightMode;

/**
 * Highlight mode whose state is always the constant 4.
 */
public final class HighlightModeFour implements HighlightMode {
    @Override
    public final int getState() {
        return 4;
    }
}
